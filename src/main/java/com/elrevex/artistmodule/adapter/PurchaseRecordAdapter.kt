/*
 * Binds purchase-request rows and schedules a single reload for the earliest close time among the
 * waiting rows it has bound. The delayed callback is posted on the RecyclerView. An attach-state
 * listener posts it again when the list comes back to the window and removes it on detach, so no
 * reload fires while the list is off screen.
 */
package com.elrevex.artistmodule.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistEagerList

/**
 * The purchase requests (求购) made for the owner's amber: buyer, price, time and, while a request waits for an answer
 * (status 0), the buttons to sell or decline. When a waiting request's answer time runs out the list asks to be
 * reloaded ([Listener.onReload]). [isEntrust] 1: the amber is entrusted for sale.
 */
class PurchaseRecordAdapter(data: MutableList<ArtistEagerList>, private val isEntrust: Int) :
    BaseQuickAdapter<ArtistEagerList, BaseViewHolder>(R.layout.artist_item_purchase_record, data) {

    interface Listener {
        fun onReload()
    }

    private var listener: Listener? = null
    /**
     * Close time, in epoch milliseconds, of the reload now pending; 0 means none is pending.
     */
    private var reloadAt = 0L
    private val reload = Runnable {
        // Cleared before notifying the listener, so the rows bound during the reload can schedule
        // the next close time.
        reloadAt = 0L
        listener?.onReload()
    }
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (reloadAt > 0L) {
                v.removeCallbacks(reload)
                // The wait is worked out again from the clock. If the close time has already
                // passed, the delay is 0 and the reload runs at once: 5 s left at detach but 8 s
                // spent off screen gives 0.
                v.postDelayed(reload, maxOf(0L, reloadAt - System.currentTimeMillis()))
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // reloadAt stays set here, so the next attach can post the reload again.
            v.removeCallbacks(reload)
        }
    }

    fun setReloadListener(listener: Listener) {
        this.listener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is added when the adapter is attached and removed when it is detached, so the
        // adapter does not leave its listener on a list it no longer feeds.
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeCallbacks(reload)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
    }

    override fun convert(holder: BaseViewHolder, item: ArtistEagerList) {
        val waiting = item.status == 0
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_amount, "¥" + item.amounts)
        // A waiting row shows its countdown text if it has one, and otherwise its creation time. A
        // finished row always shows its creation time.
        holder.setText(R.id.tv_time, item.countdown?.takeIf { waiting } ?: item.create_time)
        holder.setText(R.id.tv_status, if (waiting) R.string.artist_record_waiting else R.string.artist_record_done)
        holder.getView<View>(R.id.tv_sure).visibility = if (waiting) View.VISIBLE else View.GONE
        // The decline button is hidden for entrusted ambers, so only selling remains.
        holder.getView<View>(R.id.tv_refuse).visibility = if (waiting && isEntrust != 1) View.VISIBLE else View.GONE
        // Rows with no close time schedule nothing.
        val closeAt = item.close_timestamp ?: return
        val left = closeAt - System.currentTimeMillis()
        // Only a waiting row that is still open and closes before the pending close time moves the
        // reload earlier. With a reload pending at t+300 s, a row closing at t+120 s reschedules
        // it, and a row closing at t+480 s changes nothing.
        if (waiting && left > 0 && (reloadAt == 0L || closeAt < reloadAt)) {
            // The earlier callback is removed, so only one reload stays pending.
            recyclerView.removeCallbacks(reload)
            reloadAt = closeAt
            recyclerView.postDelayed(reload, left)
        }
    }
}
