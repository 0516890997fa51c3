/*
 * Sends a caller-built request body unchanged to the subscribe-order path on the community host
 * and turns the reply into a result. A reply starting with ERROR becomes code 5 with that prefix
 * removed; anything else becomes code 4. setParams must run first, or the body sent is null.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者主页-订阅-下单接口")
class CreateSubscribeOrderLogic:BaseNetworkLogic(){
    private var params:String?=null
    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }
    override fun setParams(requestBody: String) {
        params = requestBody
    }
    override fun networkBodyParams(): Pair<String?, Map<String, String?>?> {
        return Pair(params, null)
    }
    override fun path(): String {
        return "/member/userSubscribe"
    }
    override fun onSuccess(obj: String?) {
        if(obj!=null && obj.startsWith("ERROR")){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }
    override fun requestType(): Int {
        return 4
    }
}
