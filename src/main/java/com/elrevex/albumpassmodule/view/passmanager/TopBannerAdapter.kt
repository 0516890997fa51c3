/*
 * Turns the SKU image list into banner pages. Each page inflates one item layout sized to fill the
 * banner, loads the entry's img into its ImageView with Glide, and shows desc as the name. The
 * adapter works on the list it is given, which the activity refills before building each new
 * adapter.
 */
package com.elrevex.albumpassmodule.view.passmanager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevex.albumpassmodule.R
import com.elrevex.albumpassmodule.entity.ItemSkuImgInfo
import com.valmelio.resourcelib.base.BaseApplication
import com.youth.banner.adapter.BannerAdapter

class TopBannerAdapter(dataList: MutableList<ItemSkuImgInfo>) :
    BannerAdapter<ItemSkuImgInfo, TopBannerAdapter.BannerViewHolder?>(dataList) {

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemSkuName: TextView = itemView.findViewById(R.id.tv_item_sku_name)
        var itemSkuImg: ImageView = itemView.findViewById(R.id.item_sku_img)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflated with no parent, so the view has no layout params of its own; the next statement
        // sets match-parent params by hand.
        val view = View.inflate(
            BaseApplication.getInstance().applicationContext,
            R.layout.pass_item_view_for_pass_manager_banner,
            null
        )
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, item: ItemSkuImgInfo, position: Int, size: Int) {
        // Binding is skipped when the holder is null; a null desc shows an empty name.
        holder?.itemSkuImg?.let {
            Glide.with(BaseApplication.getInstance().applicationContext)
                .load(item.img).into(it)
            holder.tvItemSkuName.text = item.desc ?: ""
        }
    }

}
