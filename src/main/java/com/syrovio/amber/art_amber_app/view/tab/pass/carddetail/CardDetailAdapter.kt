/*
 * Adapter that binds each ItemBatchCardInfoEntity to a card page. Each bind loads the front cover
 * image with Coil and shows the rarity label only when one exists. Taps on the card background go
 * to a single callback, which receives the holder's position.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.ext.addUrlZipParams

class CardDetailAdapter(layoutResId: Int, data: MutableList<ItemBatchCardInfoEntity>?
) : BaseQuickAdapter<ItemBatchCardInfoEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until registerOnItemBtnPlayClickListener is called; taps before that are ignored.
     */
    private var onItemPlayClickListener: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ItemBatchCardInfoEntity) {
        val itemImage=holder.getView<ImageView>(R.id.item_card_img)
        // The cover URL goes through addUrlZipParams before loading. A null URL is passed on as
        // null data.
        Coil.imageLoader(itemImage.context).enqueue(
            ImageRequest.Builder(itemImage.context).data(
                item.frontCoverUrl?.addUrlZipParams()).target(itemImage).build()
        )
        holder.getView<View>(R.id.item_card_bg).setOnClickListener {
            // layoutPosition is read when the tap happens, not when the row is bound, so it
            // reflects the row's current place in the list.
            onItemPlayClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<TextView>(R.id.item_ssr_text).apply {
            text=item.rarityType?:""
            // A null or empty rarityType hides the label entirely, so it takes no space.
            visibility= if (!TextUtils.isEmpty(item.rarityType?:"")) View.VISIBLE else View.GONE
        }

    }
    fun registerOnItemBtnPlayClickListener(onItemPlayClickListener: (Int) -> Unit){
        this.onItemPlayClickListener=onItemPlayClickListener
    }

}
