package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData

/** Creators found by a search, each with its follow button (followed or not, as subFlag says). */
class ArtistResultAdapter(data: MutableList<ChannelListEntityForData>) :
    SearchCreatorAdapter(R.layout.artist_item_search_creator_layout, data) {
    override fun convert(holder: BaseViewHolder, item: ChannelListEntityForData) {
        super.convert(holder, item)
        holder.setVisible(R.id.tv_follow, true)
        holder.setText(R.id.tv_follow, if (item.subFlag == true) R.string.artist_followed else R.string.artist_follow)
    }
}
