/*
 * Asks the server whether a scanned NFC card is valid and reduces the reply to a single Boolean.
 * Parameters come from the map stored by setParams. onSuccess reports result 5 for replies that
 * start with "ERROR". Otherwise it reads the cardNormal flag from the JSON reply and reports it as
 * result 4.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic
import org.json.JSONObject

/**
 *  Description: PASS卡-检查NFC卡片是否有效
 */
@Logic("PASS卡-检查NFC卡片是否有效")
class CheckNfcCardIsValidLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/passCard/checkCardScheme"

    override fun requestType(): Int = 1

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = this.params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            // Defaults to false, so a missing flag, non-JSON text or a null reply all report the
            // card as not valid instead of throwing.
            var isValid = false
            try {
                // A null reply becomes an empty string, which JSONObject rejects, so control lands
                // in the catch below.
                val jsonObject = JSONObject(obj ?: "")
                isValid = jsonObject.optBoolean("cardNormal", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Unlike the other logics, the payload here is a Boolean rather than the reply string.
            markResult(4, isValid)
        }
    }
}
