package com.elrevex.albummodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.albummodule.R
import com.elrevex.albummodule.entity.ItemAlbumInfo

/**
 * The ambers of an album, rows alternating by their item type (the parity of sortIndex): the cover
 * on the left, then on the right. A tap on the row or on its button reports the row's position.
 */
class AlbumListAdapter(
    data: MutableList<ItemAlbumInfo>,
    private val itemClickListener: (Int) -> Unit,
    private val buyClickListener: (Int) -> Unit
) : BaseMultiItemQuickAdapter<ItemAlbumInfo, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.album_item_album_left)
        addItemType(1, R.layout.album_item_album_right)
    }

    override fun convert(holder: BaseViewHolder, item: ItemAlbumInfo) {
        Glide.with(context).load(item.cover_url).into(holder.getView<ImageView>(R.id.albumCover))
        holder.setText(R.id.albumName, item.name)
        holder.setText(R.id.albumProfile, item.profile_str)
        holder.setText(R.id.albumDuration, item.duration)
        holder.itemView.setOnClickListener { itemClickListener(holder.layoutPosition - headerLayoutCount) }
        holder.getView<android.view.View>(R.id.albumBuyBtn).setOnClickListener {
            buyClickListener(holder.layoutPosition - headerLayoutCount)
        }
    }
}
