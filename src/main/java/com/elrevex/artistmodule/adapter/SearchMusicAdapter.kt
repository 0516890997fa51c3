/*
 * Fills each artist_item_search_music row with the song name from its SearchMusicEntity.
 */
package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.SearchMusicEntity

/** The songs a search found, one a row. */
class SearchMusicAdapter(data: MutableList<SearchMusicEntity>) :
    BaseQuickAdapter<SearchMusicEntity, BaseViewHolder>(R.layout.artist_item_search_music, data) {
    override fun convert(holder: BaseViewHolder, item: SearchMusicEntity) {
        // An empty string stands in for a null name, so a recycled row never shows the previous
        // song.
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
