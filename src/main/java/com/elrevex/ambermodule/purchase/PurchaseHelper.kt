/*
 * Places a direct purchase. purchase packs its arguments into a DoMaterialRequest and sends it as
 * Gson JSON through LogicRouter. The reply handler then calls exactly one of the two callbacks,
 * with either the parsed order or the reply text.
 */
package com.elrevex.ambermodule.purchase

import androidx.lifecycle.ViewModel
import com.elrevex.resourcelib.entity.DoMaterialEntity
import com.elrevex.resourcelib.entity.DoMaterialRequest
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * Direct purchase of an amber (「艺术家-实物接口」): success gets the placed order, failure the
 * server's message.
 */
object PurchaseHelper {

    fun purchase(
        viewModel: ViewModel,
        artId: String,
        artName: String,
        userId: String,
        price: Float,
        channelNo: String,
        orderType: String,
        sellerId: String,
        success: (DoMaterialEntity) -> Unit,
        failure: (String) -> Unit
    ) {
        val request = DoMaterialRequest(artId, artName, userId, price, channelNo, orderType, sellerId)
        LogicRouter.asynExecute("艺术家-实物接口", Gson().toJson(request)) { response ->
            if (response.isSuccess()) {
                // Gson returns null for an empty string, so a successful reply that carries no
                // data ends in failure rather than success.
                val result = Gson().fromJson(response.data?.toString() ?: "", DoMaterialEntity::class.java)
                if (result != null) success(result) else failure(response.data.toString())
            } else {
                // The failure text is the data's toString, which is "null" when the reply has no
                // data.
                failure(response.data.toString())
            }
        }
    }
}
