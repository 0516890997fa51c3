/*
 * Shows at most six image URLs, loading each with Glide and, if zipImg is set, first passing the
 * URL through addUrlZipParams. When the list holds more than six URLs, the sixth cell gets a cover
 * label with the total image count.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.valmelio.resourcelib.ext.addUrlZipParams

class MsgSubPicListAdapter(layoutResId: Int, data: MutableList<String>, var zipImg: Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(if (zipImg) item.addUrlZipParams() else item)
            .into(holder.getView<ImageView>(R.id.item_action_img))
        holder.getView<TextView>(R.id.more_img_cover).apply {
            // The cover shows only on position 5 and only when there are more than six URLs. For
            // example, with 9 URLs, getItemCount caps the list at 6, so position 5 shows a total
            // of 9; with 6 or fewer URLs, every cover stays hidden.
            visibility = if (data.size > 6 && holder.layoutPosition == 5) View.VISIBLE else View.GONE
            text = "共${data.size}张"
        }
    }

    override fun getItemCount(): Int {
        return if (data.size <= 6) data.size else 6
    }
}
