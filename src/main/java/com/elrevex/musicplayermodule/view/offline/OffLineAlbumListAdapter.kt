/*
 * Binds each offline album entry to a row. Glide loads the cover and the owner avatar into their
 * image views, and the title, owner name and pass count are set as text. The list and layout come
 * from the caller through the constructor.
 */
package com.elrevex.musicplayermodule.view.offline

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.musicplayermodule.R
import com.elrevex.oldprojectmodule.entity.ItemOffLineSpecialEntity

class OffLineAlbumListAdapter(layoutResId: Int, data: MutableList<ItemOffLineSpecialEntity>?) :
  BaseQuickAdapter<ItemOffLineSpecialEntity, BaseViewHolder>(layoutResId, data) {
  @SuppressLint("SetTextI18n")
  override fun convert(holder: BaseViewHolder, item: ItemOffLineSpecialEntity) {
    Glide.with(context).load(item.specialCover).into(holder.getView<ImageView>(R.id.item_album_img))
    // The album name is wrapped in book-title brackets.
    holder.setText(R.id.tv_album_title, "《${item.specialName}》")
    Glide.with(context).load(item.specialOwnerAvatar).into(holder.getView<ImageView>(R.id.item_head_img))
    holder.setText(R.id.item_person_name, item.specialOwnerName)
    // passCount is made a string first, since passing an Int to setText would pick the
    // string-resource overload.
    holder.setText(R.id.tv_music_count, item.passCount.toString())
  }
}
