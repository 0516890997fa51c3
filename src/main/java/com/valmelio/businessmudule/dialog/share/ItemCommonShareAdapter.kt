/*
 * Binds share-target cells, each a Pair of icon resource and label. Taps are reported to
 * itemClickListener by adapter position.
 */
package com.valmelio.businessmudule.dialog.share

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.user.getUserLoginInfo

class ItemCommonShareAdapter(
    layoutResId: Int,
    data: MutableList<Pair<Int, String>>?,
    var itemClickListener: (Int) -> Unit
) :
    BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        // A first value of -1 marks the logged-in user's avatar, loaded from its URL. Any other
        // value is loaded as a resource id.
        if (item.first == -1) {
            Glide.with(context).load(getUserLoginInfo()?.avatarurl)
                .into(holder.getView<ImageView>(R.id.itemImg))
        } else {
            Glide.with(context).load(item.first).into(holder.getView(R.id.itemImg))
        }

        holder.setText(R.id.itemLabel, item.second)

        holder.getView<View>(R.id.itemContentLayout).setOnClickListener {
            // layoutPosition is read when the row is tapped rather than captured at bind time.
            itemClickListener(holder.layoutPosition)
        }

    }
}
