/*
 * Saves edited share text by sending a caller-built body string to the shareText path with
 * requestType 4; setParams stores the body and networkBodyParams hands it over, so setParams must
 * run first.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("分享-编辑文案-保存分享文案-POST")
class SaveShareTitleLogic : BaseNetworkLogic() {
    private var params:String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL          //服务器地址

    override fun setParams(requestBody: String) {
        this.params = requestBody
    }

    override fun networkBodyParams(): Pair<String, MutableMap<String, String>?> {
        // The second element is null, so no extra map goes with the body; before setParams is
        // called, the body element is null too.
        return Pair(params, null)
    }

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/v1/special/app/shareText"

    override fun requestType() = 4
}
