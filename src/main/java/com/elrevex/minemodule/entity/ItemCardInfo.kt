/*
 * Describes one card entry for a multi-type list adapter, which picks a layout from the itemType
 * derived from picType.
 */
package com.elrevex.minemodule.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ItemCardInfo(
    var card: CardInfo = CardInfo(),
    var cardId: String = "",
    var cardNoList: List<String> = emptyList(),
    var count: Int = 0,
    var picType: Int = 1,
    var relationLotteryActivityNoList: List<String> = emptyList(),
    var relationVoteActivityNoList: List<String> = emptyList()
) : MultiItemEntity {
    /**
     * picType 2 gives item type 0; any other value, including the default 1, gives 1 (picType 3 →
     * 1).
     */
    override val itemType: Int get() {
        return if (picType == 2) 0 else 1
    }
}
