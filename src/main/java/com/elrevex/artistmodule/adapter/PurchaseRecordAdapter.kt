package com.elrevex.artistmodule.adapter

import android.view.View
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
    private val reload = Runnable { listener?.onReload() }

    fun setReloadListener(listener: Listener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ArtistEagerList) {
        val waiting = item.status == 0
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_amount, "¥" + item.amounts)
        holder.setText(R.id.tv_time, item.countdown?.takeIf { waiting } ?: item.create_time)
        holder.setText(R.id.tv_status, if (waiting) R.string.artist_record_waiting else R.string.artist_record_done)
        holder.getView<View>(R.id.tv_sure).visibility = if (waiting) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_refuse).visibility = if (waiting && isEntrust != 1) View.VISIBLE else View.GONE
        val closeAt = item.close_timestamp ?: return
        val left = closeAt - System.currentTimeMillis()
        if (waiting && left > 0) {
            recyclerView.removeCallbacks(reload)
            recyclerView.postDelayed(reload, left)
        }
    }
}
