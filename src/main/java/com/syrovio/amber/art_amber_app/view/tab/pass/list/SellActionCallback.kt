/*
 * Runs the sale action for one batch card: when sellOperate is set it opens the price page with
 * the card's cover image, otherwise it asks the user to confirm taking the card off sale.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import kotlin.jvm.internal.Lambda

internal class SellActionCallback(private val info: BusinessBatchCardSaleInfo, private val fragment: PassListModeFragment) :
    Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        if (info.sellOperate) {
            // 上架设置出售价格
            run {
                try {
                    val specialId = info.specialId
                    // The card is found by group and then child position in dataList; a bad index
                    // or a row of another type throws, is caught below, and no page opens.
                    val frontCoverUrl =
                        ((fragment.dataList[info.rootPosition] as ItemTabPassEntity).childList[info.childPosition] as ItemBatchCardInfoEntity).frontCoverUrl
                    // A null cover URL is sent as an empty string.
                    fragment.jumpToSalePage(specialId, frontCoverUrl ?: "")
                } catch (e: Exception) { //异常捕获
                    e.printStackTrace()
                }
            }
        } else {
            // 下架
            fragment.showConfirmCancelSellPass(info.sellInfo.dealId ?: "", info.rootPosition, info.childPosition)
        }
    }
}
