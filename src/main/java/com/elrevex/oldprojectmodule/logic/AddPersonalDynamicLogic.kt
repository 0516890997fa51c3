/*
 * Declares the add-activity call, which sends a raw string body instead of a query map. setParams
 * stores the body and networkBodyParams hands it to BaseNetworkLogic with no second element.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("动态-添加个人动态-公开&私密")
class AddPersonalDynamicLogic: BaseNetworkLogic() {

    private var requestBody: String? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    /**
     * Passes the body to the base class first, then keeps the same reference for
     * networkBodyParams.
     */
    override fun setParams(requestBody: String){
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    /**
     * If setParams never ran, the pair carries a null body.
     */
    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        return Pair(requestBody,null)
    }

    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")){
            markResult(5, obj.replaceFirst("ERROR",""))
        }else{
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/userActivity/add"
    }

    override fun requestType(): Int {
        return 4
    }
}
