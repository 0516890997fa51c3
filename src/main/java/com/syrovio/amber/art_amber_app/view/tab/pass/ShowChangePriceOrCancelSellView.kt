/*
 * Shows sellPriceMarketButton in the child fragment manager. Its callback opens a WeChat mini
 * program page when sellOperate is true, and otherwise asks the user to confirm cancelling the
 * sale of the card at the given root and child positions.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay

//出售时跳转小程序，否则确认撤销出售
fun HomeTabPassFragment.showChangePriceOrCancelSellView(it: BusinessBatchCardSaleInfo) {
    sellPriceMarketButton.showView(childFragmentManager) {
        // The sell branch does nothing when activity is null, and a null dealId is passed on as an
        // empty string.
        if (it.sellOperate) {
            //跳转到小程序中发起出售
            activity?.let { act ->
                act.openWeChatAppletPageForPay(
                    "page/passList/passList?appname=APPAmberCollector",
                    "MUSICIAN"
                )
            }
        } else {
            //撤销出售
            showConfirmCancelSellPass(
                it.sellInfo.dealId ?: "",
                it.rootPosition,
                it.childPosition
            )
        }
    }
}
