/*
 * Binds each SharedEntity to one row of a list. It sets the title, artist and avatar (loaded with
 * 4dp corners), shows the collected coin and red-envelope totals, and for each currency switches
 * between those totals and a pending view when an uncollected amount is above zero. The isDismiss
 * and isRedDismiss flags drive scale animations on the two pending icons. The sharedData list is
 * the same list the base adapter holds, so its size marks the last row.
 */
package com.elrevex.oldprojectmodule.view.income.share

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.SharedEntity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class MineSharedAdapter(private val sharedData: MutableList<SharedEntity>) :
    BaseQuickAdapter<SharedEntity, BaseViewHolder>(
        R.layout.mine_item_score_shared,
        sharedData
    ) {
    /**
     * Runs on every bind, including rebinds after an item change. Each visibility and animation
     * branch therefore sets every affected view both ways, so a recycled holder never keeps
     * another item's state.
     */
    override fun convert(holder: BaseViewHolder, item: SharedEntity) {
        holder.setText(R.id.tv_channel_name, item.specialName)
        holder.setText(R.id.tv_channel_sub_name, item.artistName)

        holder.getView<ImageView>(R.id.iv_avatar).loadImage(
            item.specialImg, 0, cornerRadius = DisplayUtils.convertDp2Pixel(4f, context).toInt()
        )

        holder.setText(R.id.tv_has_coin, item.hasFetchCoinCount.toString())
        holder.setText(R.id.tv_has_red, item.hasFetchRedEnvelopes.toString())

        // Pending coins: show the collect icon instead of the collected total
        if ((item.notFetchCoinCount ?: 0) > 0) {
            holder.setGone(R.id.iv_score, false)
            holder.setGone(R.id.tv_score, false)
            holder.setGone(R.id.iv_score_bottom, false)
            holder.setGone(R.id.tv_has_coin, true)
            holder.setGone(R.id.tv_has_coin_txt, true)
        } else {
            holder.setGone(R.id.iv_score, true)
            holder.setGone(R.id.tv_score, true)
            holder.setGone(R.id.iv_score_bottom, true)
            holder.setGone(R.id.tv_has_coin, false)
            holder.setGone(R.id.tv_has_coin_txt, false)
        }
        // The check uses the Double total, so 0.01 already counts as pending. The label shows
        // notFetchRedEnvelopesOnce with a "+" prefix, not the total.
        if ((item.notFetchRedEnvelopes ?: 0.0) > 0.0) {
            holder.setGone(R.id.iv_red, false)
            holder.setGone(R.id.tv_red, false)
            holder.setGone(R.id.iv_red_bottom, false)
            holder.setGone(R.id.tv_has_red, true)
            holder.setGone(R.id.tv_has_red_txt, true)
            holder.setText(R.id.tv_red, "+" + item.notFetchRedEnvelopesOnce)
        } else {
            holder.setGone(R.id.iv_red, true)
            holder.setGone(R.id.tv_red, true)
            holder.setGone(R.id.iv_red_bottom, true)
            holder.setGone(R.id.tv_has_red, false)
            holder.setGone(R.id.tv_has_red_txt, false)
        }
        // When isDismiss is true, iv_score shrinks from full size to zero scale over 500 ms and
        // ends invisible while still laid out. When it is false, the icon grows back over 100 ms,
        // and this replays on every bind.
        if (item.isDismiss) {
            val hideX = ObjectAnimator.ofFloat(holder.getView(R.id.iv_score), "scaleX", 1f, 0f)
            val hideY = ObjectAnimator.ofFloat(holder.getView(R.id.iv_score), "scaleY", 1f, 0f)
            AnimatorSet().apply {
                duration = 500
                play(hideX).with(hideY)
                start()
            }
        } else {
            val showX = ObjectAnimator.ofFloat(holder.getView(R.id.iv_score), "scaleX", 0f, 1f)
            val showY = ObjectAnimator.ofFloat(holder.getView(R.id.iv_score), "scaleY", 0f, 1f)
            AnimatorSet().apply {
                duration = 100
                play(showX).with(showY)
                start()
            }
        }
        // Works the same way as the coin icon, but only for iv_red and the isRedDismiss flag, so
        // the two icons animate independently.
        if (item.isRedDismiss) {
            val hideX = ObjectAnimator.ofFloat(holder.getView(R.id.iv_red), "scaleX", 1f, 0f)
            val hideY = ObjectAnimator.ofFloat(holder.getView(R.id.iv_red), "scaleY", 1f, 0f)
            AnimatorSet().apply {
                duration = 500
                play(hideX).with(hideY)
                start()
            }
        } else {
            val showX = ObjectAnimator.ofFloat(holder.getView(R.id.iv_red), "scaleX", 0f, 1f)
            val showY = ObjectAnimator.ofFloat(holder.getView(R.id.iv_red), "scaleY", 0f, 1f)
            AnimatorSet().apply {
                duration = 100
                play(showX).with(showY)
                start()
            }
        }
        // Last item gets rounded bottom corners
        if (holder.layoutPosition - headerLayoutCount == sharedData.size - 1) {
            holder.setBackgroundResource(
                R.id.constraint, com.valmelio.resourcelib.R.drawable
                    .bg_radius5_lb_ffffff
            )
        } else {
            // Every other row gets plain white, which replaces a rounded drawable left behind on a
            // recycled holder.
            holder.setBackgroundColor(
                R.id.constraint, ContextCompat.getColor(
                    context, com.valmelio.resourcelib.R.color
                        .color_FFFFFF
                )
            )
        }
    }

}
