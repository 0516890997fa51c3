/*
 * Shows each image URL of the list in its row's item_img view, loading it with Glide from the URL
 * as rewritten by addUrlZipParams.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * 帖子详情的图片列表
 */
class DynamicDetailImgAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Glide clears any earlier request on the same ImageView, so a recycled row shows only its
        // new item's image.
        Glide.with(context).load(item.addUrlZipParams())
            .into(holder.getView<ImageView>(R.id.item_img))
    }
}
