/*
 * Fills each search-result row: the cover is loaded asynchronously by Coil from cover_url after
 * addUrlZipParams, and the name, artist and price texts are set, with empty strings when the
 * artist or the price is missing. Clicks on the row background, the artist text and the buy button
 * go to three listeners that setListeners installs together. Each listener receives false and the
 * item's index in the data list.
 */
package com.elrevex.ambermodule.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ItemAmberSearchInfoEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The search results of the amber search result page. The three listeners get (isTab = false,
 * data index): item, artist and buy clicks.
 */
class SearchResultAdapter(layoutResId: Int, data: MutableList<ItemAmberSearchInfoEntity>) :
    BaseQuickAdapter<ItemAmberSearchInfoEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until setListeners runs; the click handlers call it with ?.invoke, so clicks
     * before then are dropped.
     */
    private var itemClickListener: ((Boolean, Int) -> Unit)? = null
    private var artistClickListener: ((Boolean, Int) -> Unit)? = null
    private var goBuyClickListener: ((Boolean, Int) -> Unit)? = null

    fun setListeners(
        itemClick: (Boolean, Int) -> Unit,
        artistClick: (Boolean, Int) -> Unit,
        goBuyClick: (Boolean, Int) -> Unit
    ) {
        itemClickListener = itemClick
        artistClickListener = artistClick
        goBuyClickListener = goBuyClick
    }

    override fun convert(holder: BaseViewHolder, item: ItemAmberSearchInfoEntity) {
        val imgView = holder.getView<ImageView>(R.id.item_cover)
        Coil.imageLoader(imgView.context).enqueue(
            ImageRequest.Builder(imgView.context)
                .data(item.cover_url.addUrlZipParams())
                .target(imgView)
                .build()
        )
        holder.setText(R.id.item_name, item.name)
        holder.setText(R.id.item_artist, item.special_info?.name ?: "")
        holder.setText(R.id.item_price, item.entrust_price ?: "")
        // The buy button is shown only when deal_type equals "both"; any other value, null
        // included, hides it.
        holder.setGone(R.id.item_go_buy, "both" != item.deal_type)
        holder.getView<View>(R.id.item_content_bg).setOnClickListener {
            // The position is read when the click happens, and headerLayoutCount is subtracted to
            // turn it into a data index: with one header, the row at layout position 3 reports
            // index 2.
            itemClickListener?.invoke(false, holder.layoutPosition - headerLayoutCount)
        }
        holder.getView<View>(R.id.item_artist).setOnClickListener {
            artistClickListener?.invoke(false, holder.layoutPosition - headerLayoutCount)
        }
        holder.getView<View>(R.id.item_go_buy).setOnClickListener {
            goBuyClickListener?.invoke(false, holder.layoutPosition - headerLayoutCount)
        }
    }
}
