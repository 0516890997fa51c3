/*
 * Binds each card record into a list row by loading its local image with Coil, showing its count
 * and rarity label, and sending taps on two row regions to two separate position callbacks. Each
 * callback is set through its own register method, and a tap does nothing until that callback has
 * been registered.
 */
package com.elrevex.offline.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.offline.R
import com.elrevex.offline.entity.AlbumBatchCardTable

class OffLineMusicSubCardAdapter(layoutResId: Int, data: MutableList<AlbumBatchCardTable>) :
    BaseQuickAdapter<AlbumBatchCardTable, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AlbumBatchCardTable) {
        val imageView = holder.getView<ImageView>(R.id.sub_item_card_img)
        val imgUrl = item.localProfileImgPath
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView).build())
        // A null cardCount shows as "x0", and a count of 3 shows as "x3".
        holder.setText(R.id.tv_sub_card_count, "x${item.cardCount ?: "0"}")
        holder.setText(R.id.item_ssr_text, item.rarityType)
        // An empty or null rarity makes the label gone with no space kept; otherwise it is shown
        // again, because reused holders may arrive with it hidden.
        if (TextUtils.isEmpty(item.rarityType)) {
            holder.setGone(R.id.item_ssr_text, true)
        } else {
            holder.setVisible(R.id.item_ssr_text, true)
        }
        holder.getView<View>(R.id.sub_item_card_view).setOnClickListener {
            // The position is read when the tap happens, so it matches the row's current place.
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.item_sub_card_page_layout).setOnClickListener {
            onItemOutCardClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * These stay null until registered, and the safe-call invoke then makes taps no-ops.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onItemOutCardClickListener: ((position: Int) -> Unit)? = null

    fun registerOnItemClickListener(onItemClickListener: ((position: Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    fun registerOnItemOutCardClickListener(onItemOutCardClickListener: ((position: Int) -> Unit)) {
        this.onItemOutCardClickListener = onItemOutCardClickListener
    }

}
