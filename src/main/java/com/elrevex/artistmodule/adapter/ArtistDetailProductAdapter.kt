/*
 * Binds artist product entries into four row layouts chosen by each item's view type: types 0 and
 * 3 share one layout, type 1 shows a single cover and type 2 shows two covers side by side. Each
 * bind loads the profile image with a thumbnail request, fills the index, title and description,
 * then fills the type-specific part from the item's entity list. A click on the card reports the
 * row position. A click on a cover, or on an entry of the nested horizontal list, reports the row
 * position together with the entity index. The listener fields are read only when a click happens,
 * so setClickListeners may be called before or after binding.
 */
package com.elrevex.artistmodule.adapter

import com.valmelio.resourcelib.ext.addUrlZipParams
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity
import com.elrevex.artistmodule.ext.AmountFormatUtils

/**
 * 类描述：艺人商品布局适配
 */
class ArtistDetailProductAdapter (data: MutableList<ArtistSpecialsEntity>?): BaseMultiItemQuickAdapter<ArtistSpecialsEntity, BaseViewHolder>(data) {
    //子项点击监听
    private var itemClickListener: ((Int) -> Unit)? = null
    /**
     * Receives the row position and the index into that row's entity list, e.g. (3, 1) for the
     * right cover of the row at position 3; while null, sub-item clicks are ignored.
     */
    private var subItemClickListener: ((Int, Int) -> Unit)? = null

    /**
     * Maps view type to layout; types 0 and 3 reuse the multiple-image layout and differ only in
     * whether the divider and nested list are shown.
     */
    init {
        addItemType(0, R.layout.artist_item_view_product_multiple_img)
        addItemType(1, R.layout.artist_item_view_product_single_img)
        addItemType(2, R.layout.artist_item_view_product_two_img)
        addItemType(3, R.layout.artist_item_view_product_multiple_img)
    }

    override fun convert(holder: BaseViewHolder, item: ArtistSpecialsEntity) {
        holder.getView<View>(R.id.card_view).setOnClickListener {// 单击
            // layoutPosition is read at click time, so the reported position reflects moves made
            // after the bind.
            itemClickListener?.invoke(holder.layoutPosition)
        }
        // The full image is loaded, while a second request for the addUrlZipParams form of the
        // same URL serves as its thumbnail until it arrives.
        Glide.with(context).load(item.profile_img)
            .thumbnail(Glide.with(context).load(item.profile_img.addUrlZipParams()))
            .into(holder.getView(R.id.item_album_bg))  //大图
        holder.setText(R.id.item_index, AmountFormatUtils.formatIndex(holder.layoutPosition))  //索引
        holder.setText(R.id.item_album_title, item.name)
        holder.setText(R.id.item_album_des, item.profile_str)
        when (holder.itemViewType) {
            0 -> { //隐藏分隔线和列表
                holder.setGone(R.id.item_line, true)
                holder.setGone(R.id.item_amber_list, true)
            }
            1 ->{//单个封面
                val cover = holder.getView<ImageView>(R.id.item_hupo_img)
                // Entries whose type is "physicalv2" are fitted whole inside the cover instead of
                // cropped, and their duration label is hidden below.
                cover.scaleType = if ("physicalv2" == item.entity?.get(0)?.type) {
                    ImageView.ScaleType.FIT_CENTER
                } else {
                    ImageView.ScaleType.CENTER_CROP
                }
                // A null entity list, entry or cover_url falls back to an empty string as the load
                // model.
                Glide.with(cover.context)
                    .load(item.entity?.get(0)?.cover_url?.let { it.addUrlZipParams() } ?: "")
                    .into(cover)
                holder.getView<View>(R.id.item_amber_time).visibility = if ("physicalv2" == item.entity?.get(0)?.type) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // A missing duration shows "00:00".
                holder.setText(R.id.item_amber_time, item.entity?.get(0)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_title, item.entity?.get(0)?.name ?: "")
                holder.setText(R.id.item_hupo_des, item.entity?.get(0)?.profile_str ?: "")
                holder.getView<View>(R.id.click_bg).setOnClickListener {// 单击
                    // The single cover always reports entity index 0.
                    subItemClickListener?.invoke(holder.layoutPosition, 0)
                }
            }
            // Reads the first two entries of entity: the left half uses index 0 and the right half
            // uses index 1, with the same fit and duration rules as type 1.
            2  -> {//左右两个封面
                val cover = holder.getView<ImageView>(R.id.item_hupo_img)
                cover.scaleType = if ("physicalv2" == item.entity?.get(0)?.type) {
                    ImageView.ScaleType.FIT_CENTER
                } else {
                    ImageView.ScaleType.CENTER_CROP
                }
                Glide.with(cover.context)
                    .load(item.entity?.get(0)?.cover_url?.let { it.addUrlZipParams() } ?: "")
                    .into(cover)
                holder.getView<View>(R.id.item_amber_time).visibility = if ("physicalv2" == item.entity?.get(0)?.type) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                holder.setText(R.id.item_amber_time, item.entity?.get(0)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_title, item.entity?.get(0)?.name ?: "")
                holder.setText(R.id.item_hupo_des, item.entity?.get(0)?.profile_str ?: "")
                holder.getView<View>(R.id.left_click_bg).setOnClickListener {// 单击
                    subItemClickListener?.invoke(holder.layoutPosition, 0)
                }

                val otherCover = holder.getView<ImageView>(R.id.item_hupo_other_img)
                otherCover.scaleType = if ("physicalv2" == item.entity?.get(1)?.type) {
                    ImageView.ScaleType.FIT_CENTER
                } else {
                    ImageView.ScaleType.CENTER_CROP
                }
                Glide.with(otherCover.context)
                    .load(item.entity?.get(1)?.cover_url?.let { it.addUrlZipParams() } ?: "")
                    .into(otherCover)
                holder.getView<View>(R.id.item_amber_other_time).visibility = if ("physicalv2" == item.entity?.get(1)?.type) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                holder.setText(R.id.item_amber_other_time, item.entity?.get(1)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_other_title, item.entity?.get(1)?.name ?: "")
                holder.setText(R.id.item_hupo_other_des, item.entity?.get(1)?.profile_str ?: "")
                holder.getView<View>(R.id.right_click_bg).setOnClickListener {// 单击
                    // The right cover reports entity index 1.
                    subItemClickListener?.invoke(holder.layoutPosition, 1)
                }
            }
            else -> { //横向列表
                holder.setVisible(R.id.item_line, true)
                holder.setVisible(R.id.item_amber_list, true)
                val mRvAmber = holder.getView<RecyclerView>(R.id.item_amber_list)
                // A new layout manager and sub adapter are created on every bind; a null entity
                // list gives an empty nested list.
                mRvAmber.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                val mSerialAdapter = ArtistSubProductAdapter(R.layout.artist_sub_item_view_product, item.entity ?: arrayListOf())
                // The nested adapter's position pos is passed on as the entity index.
                mSerialAdapter.registerItemClickListener { pos ->
                    subItemClickListener?.invoke(holder.layoutPosition, pos)
                }
                mRvAmber.adapter = mSerialAdapter
            }
        }
    }
    /**
     * Sets both callbacks together, replacing any earlier ones.
     */
    fun setClickListeners(itemClickListener: (Int) -> Unit, subItemClickListener: (Int, Int) -> Unit) {
        this.itemClickListener = itemClickListener
        this.subItemClickListener = subItemClickListener
    }
}
