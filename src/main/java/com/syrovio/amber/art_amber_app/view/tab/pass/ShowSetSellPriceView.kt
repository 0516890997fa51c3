/*
 * Shows sellPriceConfirmButton and, once a price is confirmed, shows loading and asks viewModel
 * either to put the card up for sale or to change its existing sale price.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo

//确认价格后发起出售或修改出售价格
fun HomeTabPassFragment.showSetSellPriceView(it: BusinessBatchCardSaleInfo) {
    // The callback receives the confirmed price as a Double.
    sellPriceConfirmButton.showView(this@showSetSellPriceView.childFragmentManager) { confirmPrice: Double ->
        this@showSetSellPriceView.showLoadingView()
        // sellOperate chooses between a new sale, keyed by specialId and cardNo, and a price
        // change, keyed by dealId.
        if (it.sellOperate) {
            //发起出售
            this@showSetSellPriceView.showLoadingView()
            // The price is sent as its toString() text, so 12.5 becomes "12.5" and 12.0 becomes
            // "12.0". If viewModel is null, no request is made.
            viewModel?.sellBatchCard(
                it.specialId,
                confirmPrice.toString(),
                it.cardNo,
                it.rootPosition,
                it.childPosition
            )
        } else {
            //修改价格
            viewModel?.changeBatchCardSellPrice(
                it.sellInfo.dealId ?: "",
                confirmPrice.toString(),
                it.rootPosition,
                it.childPosition
            )
        }
    }
}
