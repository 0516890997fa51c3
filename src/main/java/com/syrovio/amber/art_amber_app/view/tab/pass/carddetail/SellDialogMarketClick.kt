/*
 * Handles the sell dialog's other button: on a sell operation it moves to the sale page, otherwise
 * it asks the user to confirm cancelling the existing listing.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
internal class SellDialogMarketClick(private val saleInfo: BusinessBatchCardSaleInfo, private val activity: CardDetailActivity) : Function0<Unit> {
    override operator fun invoke(): Unit {
if (saleInfo.sellOperate) {
                    activity.jumpToSalePage()
                } else {
                    // A missing dealId is passed as an empty string along with the root and child
                    // positions that locate the entry.
                    activity.showConfirmCancelSellPass(
                        saleInfo.sellInfo.dealId ?: "",
                        saleInfo.rootPosition,
                        saleInfo.childPosition
                    )
                }
    }
}
