/*
 * Shows followed users as rows and routes two actions per row, opening the person and unfollowing,
 * to callbacks that are set together. Both callbacks get the data index, computed at tap time by
 * subtracting the header rows from the holder's layout position.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.FocusOnPersonInfo

/**
 * The followed users: avatar, name and title; the row opens the person (jump) and its button
 * unfollows (cancel), each reporting the row's position.
 */
class FocusOnCommonAdapter(layoutResId: Int, data: MutableList<FocusOnPersonInfo>) :
    BaseQuickAdapter<FocusOnPersonInfo, BaseViewHolder>(layoutResId, data) {

    private var jumpListener: ((Int) -> Unit)? = null
    private var cancelListener: ((Int) -> Unit)? = null

    /**
     * Replaces both callbacks in one call; before it is called both fields are null and taps do
     * nothing.
     */
    fun setOnJumpClickListener(jump: (Int) -> Unit, cancel: (Int) -> Unit) {
        jumpListener = jump
        cancelListener = cancel
    }

    override fun convert(holder: BaseViewHolder, item: FocusOnPersonInfo) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_title, item.title)
        Glide.with(context).load(item.img).into(holder.getView(R.id.iv_avatar))
        // With one header view, the first user sits at layout position 1 and is reported as 0.
        holder.itemView.setOnClickListener { jumpListener?.invoke(holder.layoutPosition - headerLayoutCount) }
        holder.getView<android.view.View>(R.id.tv_cancel_focus).setOnClickListener {
            cancelListener?.invoke(holder.layoutPosition - headerLayoutCount)
        }
    }
}
