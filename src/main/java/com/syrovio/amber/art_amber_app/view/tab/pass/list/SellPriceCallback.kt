/*
 * Sends the price the user entered through the fragment's view model, either as a new listing of
 * the batch card or as a new price for the card's existing deal.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo
import kotlin.jvm.internal.Lambda

/**
 * 出售点击回调
 */
internal class SellPriceCallback(private val fragment: PassListModeFragment, private val info: BusinessBatchCardSaleInfo) :
    Lambda<Unit>(1), (Double) -> Unit {

    /**
     * The price is sent via toString, so 12.0 goes as "12.0"; sellOperate picks a new sale
     * over repricing.
     */
    override operator fun invoke(price: Double) {
        // The loading view appears before either request is made.
        fragment.showLoadingView()
        if (info.sellOperate) {
            fragment.showLoadingView()
            // The group and child positions go out with the special id and card number; if
            // viewModel is null, no request is sent.
            fragment.viewModel?.sellBatchCard(
                info.specialId,
                price.toString(),
                info.cardNo,
                info.rootPosition,
                info.childPosition
            )
        } else {
            // A repricing identifies the card only by dealId, and a null dealId is sent as an
            // empty string.
            fragment.viewModel?.changeBatchCardSellPrice(
                info.sellInfo.dealId ?: "",
                price.toString(),
                info.rootPosition,
                info.childPosition
            )
        }
    }
}
