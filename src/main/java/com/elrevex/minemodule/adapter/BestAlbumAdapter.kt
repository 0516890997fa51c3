package com.elrevex.minemodule.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.BestAlbumEntity
import com.elrevex.minemodule.entity.BestRequestBean

/**
 * The picked ambers, a cover with its name and a delete mark each. [orders] holds the order
 * values as they came: when a drag moves items, the amber now at each place takes that place's
 * value, and the new order goes to the callback.
 */
class BestAlbumAdapter(data: MutableList<BestAlbumEntity>, private val orders: List<String>) :
    BaseQuickAdapter<BestAlbumEntity, BaseViewHolder>(R.layout.mine_item_best_album, data) {

    interface Callback {
        fun onOrderChanged(data: List<BestRequestBean>)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                callback?.onOrderChanged(data.mapIndexed { i, album -> BestRequestBean(album.amberId, orders.getOrNull(i)) })
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: BestAlbumEntity) {
        Glide.with(context).load(item.coverUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
