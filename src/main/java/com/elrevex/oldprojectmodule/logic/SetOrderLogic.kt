/*
 * Changes album order by posting a body string to the set-order endpoint. The access token and
 * user id come from setPathParams and go into the query string built by path().
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

//我的-专辑更改排序
@Logic("我的-专辑更改排序")
class SetOrderLogic : BaseNetworkLogic() {
    private var requestBody:String = ""
    private var accessUserId:String = ""
    private var accessToken:String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String {
        return String.format("/v1/special/setOrder?access_token=%s&access_userid=%s",accessToken,accessUserId)
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * Keys absent from the map leave empty values, so the query becomes
     * "access_token=&access_userid=".
     */
    override fun setPathParams(params: Map<Any, Any>) {
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }


    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    /**
     * "ERROR" at the start marks code 5 with the message after it. Any other reply, null included,
     * marks code 4.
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
