/*
 * Binds ambers into rows of the given layout through BaseQuickAdapter. convert loads the cover
 * with Coil, fills in the name, first artist and price, and wires three click views to optional
 * listeners set through setListeners. Each click reports isTab and the data index, found by
 * removing header rows from the holder's current layout position.
 */
package com.elrevex.ambermodule.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * A list of ambers (ItemTabAmberInfo). The three listeners get (isTab, data index): item, artist
 * and buy clicks; isTab is the flag given at construction.
 */
class AmberListAdapter(layoutResId: Int, data: MutableList<ItemTabAmberInfo>, private val isTab: Boolean) :
    BaseQuickAdapter<ItemTabAmberInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * Null until setListeners is called; a click before that does nothing.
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

    override fun convert(holder: BaseViewHolder, item: ItemTabAmberInfo) {
        val imgView = holder.getView<ImageView>(R.id.item_cover)
        Coil.imageLoader(imgView.context).enqueue(
            ImageRequest.Builder(imgView.context)
                .data(item.coverUrl.addUrlZipParams())
                .target(imgView)
                .build()
        )
        holder.setText(R.id.item_name, item.name)
        // The first entry of specialtps supplies the artist, blank if the list is empty.
        holder.setText(R.id.item_artist, item.specialtps.firstOrNull()?.name ?: "")
        // showPrice wins; entrustPrice is the fallback, then blank.
        holder.setText(R.id.item_price, item.showPrice ?: item.entrustPrice ?: "")
        // The buy button shows only when dealType is exactly "both".
        holder.setGone(R.id.item_go_buy, "both" != item.dealType)
        holder.getView<View>(R.id.item_content_bg).setOnClickListener {
            // Read at click time, not at bind: with one header row, layout position 3 reports
            // index 2.
            itemClickListener?.invoke(isTab, holder.layoutPosition - headerLayoutCount)
        }
        holder.getView<View>(R.id.item_artist).setOnClickListener {
            artistClickListener?.invoke(isTab, holder.layoutPosition - headerLayoutCount)
        }
        holder.getView<View>(R.id.item_go_buy).setOnClickListener {
            goBuyClickListener?.invoke(isTab, holder.layoutPosition - headerLayoutCount)
        }
    }
}
