/*
 * Sends a scan-login command body to the "/hd_cmd" path on the socket host rather than the debug
 * server. No token is added to the path, so whatever identifies the user must already be in the
 * body given to setParams.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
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
@Logic("PASS-扫描登录")
class ScanLoginLogic : BaseNetworkLogic() {
    private var requestBody:String? = null

    override fun host(): String = Constants.SERVER_BBS_SOCKET_IO_URL

    override fun path(): String {
        return "/hd_cmd"
    }

    /**
     * Passes the body to the base class as well as keeping it for networkBodyParams.
     */
    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }


    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    /**
     * For example, "ERROR expired" yields code 5 with " expired". A null reply yields code 4 with
     * null.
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
