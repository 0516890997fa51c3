/*
 * Renders one trade per row and, while the item's countdown_timestamp lies in the future, runs a
 * per-row CountDownTimer kept in the countdown view's tag. Each bind first cancels the timer the
 * recycled view carried and detaches it, so after binding a view is driven by at most one timer.
 * The timer is also the view's attach-state listener: it stops when the row leaves the window and
 * rebinds when it returns. When it finishes it calls onCountdownEnd, which by default calls the
 * retry listener and which subclasses may override.
 */
package com.elrevex.minemodule.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity

/**
 * The user's trades of one kind (to pay here; the subclasses for auctioning, bidding and records):
 * cover, amber, channel, amount, order number and, while a deadline runs, its countdown. When a
 * row's countdown ends the list is out of date: onCountdownEnd tells the page to reload.
 */
open class MineBuyAdapter(data: MutableList<MineBuyItemEntity>, private val button: Int = R.string.artist_want_button_2) :
    BaseQuickAdapter<MineBuyItemEntity, BaseViewHolder>(R.layout.mine_item_mine_buy, data) {

    /**
     * Callback through which the base adapter tells its owner that a countdown ended.
     */
    interface OnRetryListener {
        fun onRetry()
    }

    private var retryListener: OnRetryListener? = null

    fun setOnRetryListener(listener: OnRetryListener) {
        retryListener = listener
    }

    /**
     * Called from the timer's onFinish; the base version forwards to OnRetryListener, and a
     * subclass can replace this.
     */
    protected open fun onCountdownEnd() {
        retryListener?.onRetry()
    }

    override fun convert(holder: BaseViewHolder, item: MineBuyItemEntity) {
        holder.setText(R.id.tv_title, item.amber_title)
        holder.setText(R.id.tv_special, item.special_name)
        holder.setText(R.id.tv_amount, "￥" + item.amounts)
        holder.setText(R.id.tv_order, context.getString(R.string.recommend_order_id) + " " + item.buy_order)
        // A button value of 0 means no action: the text is left unset and the button hidden, as
        // MineBuyRecordAdapter does by passing 0.
        if (button != 0) holder.setText(R.id.tv_btn, button)
        holder.setGone(R.id.tv_btn, button == 0)
        // The copy icon shows only for an instance of exactly MineBuyAdapter; every subclass hides
        // it.
        holder.setGone(R.id.iv_copy, javaClass != MineBuyAdapter::class.java)
        // The order copy text shows only in MineBuyRecordAdapter and is hidden for every other
        // adapter.
        holder.setGone(R.id.tv_order_copy, this !is MineBuyRecordAdapter)
        Glide.with(context).load(item.cover_url).into(holder.getView(R.id.iv_cover))
        Glide.with(context).load(item.copyright_img_url).into(holder.getView(R.id.iv_avatar))
        // The tag may still hold the timer from an earlier bind of this recycled view; cancelling
        // and detaching it keeps the old item's countdown from writing into this row.
        val timerView = holder.getView<TextView>(R.id.tv_countdown)
        (timerView.tag as? CountDownTimer)?.cancel()
        (timerView.tag as? View.OnAttachStateChangeListener)?.let { timerView.removeOnAttachStateChangeListener(it) }
        // Milliseconds left until the deadline; a null or non-numeric timestamp counts as 0, which
        // makes left negative so the creation time is shown instead.
        val left = (item.countdown_timestamp?.toLongOrNull() ?: 0L) - System.currentTimeMillis()
        if (left <= 0) {
            timerView.text = item.create_time
            return
        }
        timerView.tag = object : CountDownTimer(left, 1000), View.OnAttachStateChangeListener {
            private var paused = false

            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives s = 3725, shown after the layout_text_left
                // prefix as 01:02:05.
                val s = millisUntilFinished / 1000
                timerView.text = context.getString(R.string.layout_text_left) + String.format(" %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
            }

            override fun onFinish() {
                timerView.removeOnAttachStateChangeListener(this)
                timerView.text = item.create_time
                onCountdownEnd()
            }

            // Leaving the window cancels the ticking, and paused records that a restart is due
            // when the view comes back.
            override fun onViewDetachedFromWindow(v: View) {
                cancel()
                paused = true
            }

            override fun onViewAttachedToWindow(v: View) {
                // Only the timer that still owns the view resumes; one replaced by a later bind
                // ignores the attach.
                if (!paused || timerView.tag !== this) return
                // Rebinding recomputes the time left from the timestamp, so a row that returns
                // after 10 s shows the right value and gets a fresh timer in the tag.
                convert(holder, item)
                // The deadline passed while detached: convert started no new timer, so end this one.
                if (timerView.tag === this) onFinish()
            }
        }.also { timerView.addOnAttachStateChangeListener(it) }.start()
    }
}
