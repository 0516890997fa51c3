/*
 * Binds each certificate entry through the quick adapter's single layout: a picture loaded by
 * Glide from its url, with its name.
 */
package com.elrevex.artistmodule.adapter

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.CertificateList

/** The detail pictures of a physical amber, each with its name. */
class ArtistDetailAdapter(data: MutableList<CertificateList>, private val activity: Activity) :
    BaseQuickAdapter<CertificateList, BaseViewHolder>(R.layout.artist_item_detail_image, data) {
    override fun convert(holder: BaseViewHolder, item: CertificateList) {
        Glide.with(activity).load(item.url).into(holder.getView<ImageView>(R.id.iv_image))
        // A missing name shows as empty text.
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
