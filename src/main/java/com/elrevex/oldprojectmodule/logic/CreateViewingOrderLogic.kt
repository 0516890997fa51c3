/*
 * Posts a caller-supplied request body to the viewing-order path on the community host and maps
 * the reply to a result code. An error reply gives 5 with the leading ERROR stripped, and any
 * other reply gives 4 with the raw text.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("APP支付-请求订阅下单")
class CreateViewingOrderLogic:BaseNetworkLogic(){
    private var requestBody:String?=null
    override fun setParams(requestBody: String) {
        // The base class also receives the body, but networkBodyParams sends only the copy kept in
        // this field.
        super.setParams(requestBody)
        this.requestBody=requestBody
    }
    override fun networkBodyParams(): Pair<String?, Map<String, String?>?> {
        return Pair(requestBody,null)
    }
    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "union/pay/createViewingOrder"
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
