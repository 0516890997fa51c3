/*
 * Binds each pass row from a layout the caller picks, loading the cover through addUrlZipParams
 * and Glide. Item clicks go through the quick adapter's listener, which each
 * registerItemClickListener call replaces.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * A creator's albums (passes): cover, name, profile and number of ambers; a tap reports the row's
 * index in the list.
 */
class PassCardAdapter(layoutResId: Int, data: MutableList<ItemCreatorPassEntity>) :
    BaseQuickAdapter<ItemCreatorPassEntity, BaseViewHolder>(layoutResId, data) {

    fun registerItemClickListener(listener: (Int) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: ItemCreatorPassEntity) {
        // A null img skips addUrlZipParams and gives Glide null.
        Glide.with(context).load(item.img?.addUrlZipParams()).into(holder.getView<ImageView>(R.id.iv_pass_cover))
        holder.setText(R.id.tv_pass_name, item.name ?: "")
        holder.setText(R.id.tv_pass_profile, item.profileStr ?: "")
        // A missing count is shown as 0 through the format string.
        holder.setText(R.id.tv_pass_count, context.getString(R.string.artist_pass_amber_count, item.amberCount ?: 0))
    }
}
