/*
 * Binds share-option rows from triples of an icon resource and a label, plus a third int that this
 * adapter does not read. An icon value of -1 shows the logged-in user's avatar instead. A click on
 * a row's content layout reports the row's position to itemClickListener.
 */
package com.valmelio.businessmudule.dialog.share.revesion

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.user.getUserLoginInfo

class ItemAmberShareAdapter(
    layoutResId: Int,
    data: MutableList<Triple<Int, String, Int>>,
    var itemClickListener: (Int) -> Unit
) : BaseQuickAdapter<Triple<Int, String, Int>, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, Int>) {
        // 加载分享icon
        if (item.first == -1) {
            // An icon value of -1 loads the avatar URL from the login info.
            Glide.with(context)
                .load(getUserLoginInfo()?.avatarurl)
                .into(holder.getView<ImageView>(R.id.itemImg))
        } else {
            Glide.with(context)
                .load(item.first)
                .into(holder.getView<ImageView>(R.id.itemImg))
        }
        holder.setText(R.id.itemLabel, item.second)

        holder.getView<View>(R.id.itemContentLayout).setOnClickListener {
            // layoutPosition is read when the click happens, so it stays correct after items
            // shift.
            itemClickListener(holder.layoutPosition)
        }
    }
}
