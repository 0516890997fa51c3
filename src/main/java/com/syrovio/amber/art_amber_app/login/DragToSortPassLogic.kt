/*
 * Saves a new drag-and-drop order for the home tab's PASS list by sending a body string built by
 * the caller. onSuccess reports either result 5 with the message after an "ERROR" prefix or result
 * 4 with the raw reply.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: 首页TAB PASS列表-拖动排序
 */
@Logic("首页TAB PASS列表-拖动排序")
class DragToSortPassLogic : BaseNetworkLogic() {
    /**
     * Starts as an empty string rather than null, so an unset body is returned as empty text.
     */
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/special/updateSubPassSort"

    override fun requestType(): Int = 4

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): android.util.Pair<String?, MutableMap<String, String>?> {
        // Unlike the other body-posting logics, which pass null, this one supplies an empty header
        // map.
        return android.util.Pair(requestBody, mutableMapOf<String, String>())
    }

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            // "ERRORfailed" becomes result 5 with "failed", and a null reply goes to result 4.
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
