/*
 * Shows at most six image thumbnails of a dynamic, each loaded from its compressed URL. When there
 * are more than six, the sixth cell (position 5) shows a cover with the total count; with nine
 * images, six cells show and the last reads "共9张".
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.ext.addUrlZipParams

class ItemMoreImgAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun getItemCount(): Int {
        // Caps the visible rows at six no matter how many URLs are held; lists of six or fewer
        // show in full.
        if (data.size <= 6) {
            return data.size
        }
        return 6
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item.addUrlZipParams())
            .into(holder.getView<ImageView>(R.id.item_action_img))

        holder.getView<TextView>(R.id.more_img_cover).apply {
            visibility = if (data.size > 6 && holder.layoutPosition == 5) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = "共${data.size}张"
        }
    }
}
