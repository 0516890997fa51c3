/*
 * Adds or removes an amber item in the user's personal feed by posting a body string to the toggle
 * endpoint. Unlike the upload logic, the token and user id are not read from login info; the
 * caller supplies them through setPathParams.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

//我的-琥珀加入/移除个人动态
@Logic("我的-琥珀加入/移除个人动态")
class SaveWBLogic : BaseNetworkLogic() {
    private var requestBody:String = ""
    /**
     * Empty until setPathParams runs, so path() would then build "access_token=&access_userid=".
     */
    private var accessUserId:String = ""
    private var accessToken:String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String {
        return String.format("/v1/amber/my/toggleUA?access_token=%s&access_userid=%s",accessToken,accessUserId)
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * A missing key or a null value leaves that field empty. Any other value is turned into text
     * with toString.
     */
    override fun setPathParams(params: Map<Any, Any>) {
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    /**
     * A reply starting with "ERROR" becomes code 5 with only the first "ERROR" removed. Anything
     * else, null included, becomes code 4 unchanged.
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun requestType(): Int = 4

}
