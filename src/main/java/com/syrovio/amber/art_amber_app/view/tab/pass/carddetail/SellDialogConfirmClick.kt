/*
 * Handles the price confirmed in the sell dialog: after showing the loading view it either lists
 * the card for sale when sellOperate is true or changes the price of an existing deal. The price
 * reaches the view model as Double.toString, so 12.5 becomes "12.5" and 100 becomes "100.0".
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
internal class SellDialogConfirmClick(private val activity: CardDetailActivity, private val saleInfo: BusinessBatchCardSaleInfo, private val pair: Pair<Int, BusinessBatchCardSaleInfo>) : Function1<Double, Unit> {
    override operator fun invoke(result: Double): Unit {
activity.showLoadingView()
                    if (saleInfo.sellOperate) {
                        activity.showLoadingView()
                        activity.viewModel?.sellBatchCard(
                            saleInfo.specialId,
                            result.toString(),
                            saleInfo.cardNo,
                            saleInfo.rootPosition,
                            saleInfo.childPosition
                        )
                    } else {
                        // When viewModel is null neither branch sends anything.
                        activity.viewModel?.let {
                            // A missing dealId is sent as an empty string, and the index comes
                            // from pair.first rather than from saleInfo.
                            it.changeBatchCardSellPrice(
                                saleInfo.sellInfo.dealId ?: "",
                                result.toString(),
                                pair.first
                            )
                        }

                    }
    }
}
