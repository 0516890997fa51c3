/*
 * Binds ambers into amber_item_new rows through BaseQuickAdapter, loading each cover with Glide
 * and filling in name and artist.
 */
package com.elrevex.ambermodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.AmberNewEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/** Ambers (AmberNewEntity): cover, name and artist; the row (R.id.root) is the child to click. */
class AmberSearchAdapter(data: MutableList<AmberNewEntity>) :
    BaseQuickAdapter<AmberNewEntity, BaseViewHolder>(R.layout.amber_item_new, data) {

    override fun convert(holder: BaseViewHolder, item: AmberNewEntity) {
        // A null coverUrl becomes an empty string before addUrlZipParams, so that extension never
        // receives null.
        Glide.with(context).load((item.coverUrl ?: "").addUrlZipParams()).into(holder.getView<ImageView>(R.id.iv_cover))
        // A null name or artist is passed as an empty string.
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_artist, item.artistName ?: "")
    }
}
