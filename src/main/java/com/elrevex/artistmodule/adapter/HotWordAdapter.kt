/*
 * Shows each hot word's text in a one-row layout, the same layout the certificate list reuses.
 */
package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.HotWordEntity

/** The popular search words, one a row. */
class HotWordAdapter(data: MutableList<HotWordEntity>) :
    BaseQuickAdapter<HotWordEntity, BaseViewHolder>(R.layout.artist_item_hot_word, data) {
    override fun convert(holder: BaseViewHolder, item: HotWordEntity) {
        // A null text shows as empty.
        holder.setText(R.id.tv_word, item.text ?: "")
    }
}
