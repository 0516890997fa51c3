package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elrevex.artistmodule.entity.ItemCreatorAction

/**
 * The followed creators' posts, each on the card of its kind: relayed and recommended posts (source 4, 5, 6) on the
 * relay card, videos (category 2), music (category 4), several pictures (category 1 with more than one) on the
 * picture grid, and the rest (text, one picture) on the one-picture card.
 */
class TabDynamicAdapter(data: MutableList<ItemCreatorAction>) : BaseProviderMultiAdapter<ItemCreatorAction>(data) {
    init {
        addItemProvider(TabDynamicForOneImgProvider())
        addItemProvider(TabDynamicForOneVideoProvider())
        addItemProvider(TabDynamicForMoreImgProvider())
        addItemProvider(TabDynamicForRelayProvider())
        addItemProvider(TabDynamicForMusicProvider())
    }

    override fun getItemType(data: List<ItemCreatorAction>, position: Int): Int {
        val item = data[position]
        return when {
            item.sourceType == "4" || item.sourceType == "5" || item.sourceType == "6" -> 3
            item.categoryType == "2" -> 1
            item.categoryType == "4" -> 5
            item.categoryType == "1" && (item.picList?.size ?: 0) > 1 -> 2
            else -> 0
        }
    }
}
