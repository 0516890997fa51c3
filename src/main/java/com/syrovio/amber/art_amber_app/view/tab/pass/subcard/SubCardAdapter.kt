/*
 * Binds card entries for a pager of sub-cards: each page shows the profile image, an "x" count and
 * a rarity label. Taps are forwarded to one of two position callbacks. A tap on the card itself
 * goes to the item-click callback, and a tap on the surrounding page layout goes to the out-card
 * callback. Each register call replaces the previous callback, and if none is registered a tap
 * does nothing.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.subcard

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemSpecialLoopList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.ext.addUrlZipParams

class SubCardAdapter (layoutResId: Int, data: MutableList<ItemSpecialLoopList>) :
    BaseQuickAdapter<ItemSpecialLoopList, BaseViewHolder>(layoutResId, data) {

    private var onItemClickListener:((Int)->Unit)?=null
    private var onItemOutCardClickListener:((Int)->Unit)?=null

    override fun convert(holder: BaseViewHolder, item: ItemSpecialLoopList) {
        val cardImage = holder.getView<ImageView>(R.id.sub_item_card_img)
        // A null image URL becomes an empty string before it reaches Coil.
        Coil.imageLoader(cardImage.context).enqueue(
            ImageRequest.Builder(cardImage.context)
                .data(item.profileImg?.addUrlZipParams()?:"")
                .target(cardImage)
                .build()
        )
        // A missing count is shown as "x0".
        holder.setText(R.id.tv_sub_card_count,"x${item.count?:0}")
        holder.setText(R.id.item_ssr_text,item.rarityType)
        // Both branches set visibility because a recycled holder keeps whatever state its last
        // binding left.
        if(TextUtils.isEmpty(item.rarityType) ){
            holder.setGone(R.id.item_ssr_text,true)
        }else{
            holder.setVisible(R.id.item_ssr_text,true)
        }
        //点击事件
        holder.getView<View>(R.id.sub_item_card_view).setOnClickListener {
            // The position is read when the tap happens, not when the row is bound.
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.item_sub_card_page_layout).setOnClickListener {
            onItemOutCardClickListener?.invoke(holder.layoutPosition)
        }
    }


    fun registerOnItemClickListener(onItemClickListener:(Int)->Unit){
        this.onItemClickListener = onItemClickListener
    }

    fun registerOnItemOutCardClickListener(onItemOutCardClickListener:(Int)->Unit){
        this.onItemOutCardClickListener = onItemOutCardClickListener
    }

}
