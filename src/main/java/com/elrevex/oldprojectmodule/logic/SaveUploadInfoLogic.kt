/*
 * Saves an uploaded video record by posting a body string to the self-upload endpoint on the debug
 * server. The access token and user id come from the stored login info and go into the query
 * string. onSuccess turns the reply into result code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  0.请求地址
 *  1.请求参数
 *  2.网络请求参数
 *  3.请求数据类数据类，json格式需要数据时用
 *  4.response
 */
@Logic("封藏-上传视频-保存视频")
class SaveUploadInfoLogic : BaseNetworkLogic() {
    private var requestBody:String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String {
        // With no stored login info, both values format as the text "null", giving
        // access_token=null&access_userid=null.
        return String.format("/v1/cv/addSelfUpload?access_token=%s&access_userid=%s",getUserLoginInfo()?.tokens?.access_token.toString(),getUserLoginInfo()?.id)
    }

    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    override fun onSuccess(obj: String?) {
        // A null reply fails this test and is marked code 4 with null. A reply such as "ERROR
        // busy" is marked code 5 with " busy".
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun requestType(): Int = 4

}
