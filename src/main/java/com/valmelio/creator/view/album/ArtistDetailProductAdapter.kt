/*
 * Binds artist work entries into a list, choosing one of four row layouts from each entry's item
 * type and filling in cover, index number, title, description and two action buttons. The base
 * adapter calls convert for each visible row. Convert routes taps to four optional callbacks that
 * setClickListeners stores, passing the row's layoutPosition as read at tap time. Types 1 and 2
 * show one or two nested entries directly. Type 3 and any unregistered type show every nested
 * entry in a horizontal ArtistDetailProductSubAdapter, while type 0 hides that list.
 */
package com.valmelio.creator.view.album

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R
import com.valmelio.creator.entity.ArtistSpecialsEntity


import com.valmelio.resourcelib.ext.addUrlZipParams as toUrl

/**
 * @desc : 艺人详情作品列表
 */
class ArtistDetailProductAdapter(datas: MutableList<ArtistSpecialsEntity>?) : BaseMultiItemQuickAdapter<ArtistSpecialsEntity, BaseViewHolder>(datas) {
    /**
     * Types 0 and 3 share one layout. Convert tells them apart: type 0 hides the nested list, and
     * type 3 fills it.
     */
    init {
        addItemType(0, R.layout.creator_item_view_product_multiple_img)
        addItemType(1, R.layout.creator_item_view_product_single_img)
        addItemType(2, R.layout.creator_item_view_product_two_img)
        addItemType(3, R.layout.creator_item_view_product_multiple_img)
    }

    //******************** OnClickListener ********************//

    private var itemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Receives the row position plus the index of the nested entry tapped: 0 or 1 for the left or
     * right card in type 2, or the sub-adapter's position in the list case.
     */
    private var subItemClickListener: ((position: Int, subPosition: Int) -> Unit)? = null
    private var itemSJClickListener: ((position: Int) -> Unit)? = null
    private var itemShowStatisticsClickListener: ((position: Int) -> Unit)? = null


    /**
     * Until this is called, every callback stays null and taps are ignored, because each handler
     * uses ?.invoke.
     */
    fun setClickListeners(
            itemClickListener: (position: Int) -> Unit,
            subItemClickListener: (position: Int, subPosition: Int) -> Unit,
            itemSJClickListener: (position: Int) -> Unit,
            itemShowStatisticsClickListener: (position: Int) -> Unit,
    ) {
        this.itemClickListener = itemClickListener
        this.subItemClickListener = subItemClickListener
        this.itemSJClickListener = itemSJClickListener
        this.itemShowStatisticsClickListener = itemShowStatisticsClickListener
    }

    //************************************************************//

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ArtistSpecialsEntity) {

        // Handlers read holder.layoutPosition when the tap happens, not when the row is bound, so
        // a reused row reports its current position.
        holder.getView<View>(R.id.card_view).setOnClickListener {
            itemClickListener?.invoke(holder.layoutPosition)
        }
        // Loads the full cover, with the toUrl form of the same address as a quick thumbnail. A
        // null address becomes an empty string for both requests.
        Glide.with(context).load(item.profile_verticalimg ?: "").thumbnail(Glide.with(context).load(item.profile_verticalimg?.toUrl() ?: "")).into(holder.getView<ImageView>(R.id.item_album_img))
        // Shows a one-based index padded to two digits, so layoutPosition 0 shows "01" and 9 shows
        // "10".
        holder.setText(R.id.item_index, String.format("%02d", holder.layoutPosition + 1))
        holder.setText(R.id.item_album_title, item.name)
        holder.setText(R.id.item_album_des, item.profile_str)
        // Only the row at layoutPosition 2 gets the second label, and the next line disables its
        // button. Every other row keeps the button enabled.
        holder.setText(R.id.btn_item_status, if (holder.layoutPosition != 2) "上架" else "已上架")
        holder.getView<View>(R.id.btn_item_status).isEnabled = holder.layoutPosition != 2
        holder.setText(R.id.btn_item_statistics, "暂无运营数据")

        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing is
        // turned back on afterwards.
        holder.getView<TextView>(R.id.btn_item_statistics).paint.let { paint ->
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        holder.getView<View>(R.id.btn_item_status).setOnClickListener {
            itemSJClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_item_statistics).setOnClickListener {
            itemShowStatisticsClickListener?.invoke(holder.layoutPosition)
        }
        when (holder.itemViewType) {
            0 -> {
                // Type 0 shares the type 3 layout but shows no nested entries.
                holder.setGone(R.id.item_amber_list, true)
            }
            1 -> {
                //单个唛
                holder.getView<ImageView>(R.id.item_hupo_img).let {
                    // Entries typed "physicalv2" are fitted whole, not cropped, and their duration
                    // label is hidden. This branch reads entity[0], so it expects the list to hold
                    // at least one entry.
                    it.scaleType = if ("physicalv2" == item.entity?.get(0)?.type) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    Glide.with(it.context).load(item.entity?.get(0)?.cover_url?.toUrl() ?: "").into(it)
                }
                holder.getView<View>(R.id.item_amber_time).visibility = if ("physicalv2" == item.entity?.get(0)?.type) View.GONE else View.VISIBLE
                // When the duration is null, "00:00" is shown.
                holder.setText(R.id.item_amber_time, item.entity?.get(0)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_title, item.entity?.get(0)?.name ?: "")
                holder.setText(R.id.item_hupo_des, item.entity?.get(0)?.profile_str ?: "")
                holder.getView<View>(R.id.click_bg).setOnClickListener {
                    subItemClickListener?.invoke(holder.layoutPosition, 0)
                }
            }
            2 -> {
                //两个唛
                holder.getView<ImageView>(R.id.item_hupo_img).let {
                    it.scaleType = if ("physicalv2" == item.entity?.get(0)?.type) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    Glide.with(it.context).load(item.entity?.get(0)?.cover_url?.toUrl() ?: "").into(it)
                }
                holder.getView<View>(R.id.item_amber_time).visibility = if ("physicalv2" == item.entity?.get(0)?.type) View.GONE else View.VISIBLE
                holder.setText(R.id.item_amber_time, item.entity?.get(0)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_title, item.entity?.get(0)?.name ?: "")
                holder.setText(R.id.item_hupo_des, item.entity?.get(0)?.profile_str ?: "")
                holder.getView<ImageView>(R.id.item_hupo_other_img).let {
                    // The second card repeats the first card's rules on entity[1], so type 2
                    // expects at least two nested entries.
                    it.scaleType = if ("physicalv2" == item.entity?.get(1)?.type) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    Glide.with(it.context).load(item.entity?.get(1)?.cover_url?.toUrl() ?: "").into(it)
                }
                holder.getView<View>(R.id.item_amber_other_time).visibility = if ("physicalv2" == item.entity?.get(1)?.type) View.GONE else View.VISIBLE
                holder.setText(R.id.item_amber_other_time, item.entity?.get(1)?.duration ?: "00:00")
                holder.setText(R.id.item_hupo_other_title, item.entity?.get(1)?.name ?: "")
                holder.setText(R.id.item_hupo_other_des, item.entity?.get(1)?.profile_str ?: "")
                // The left and right tap areas report sub-positions 0 and 1, matching the entity
                // indices shown in each card.
                holder.getView<View>(R.id.left_click_bg).setOnClickListener {
                    subItemClickListener?.invoke(holder.layoutPosition, 0)
                }
                holder.getView<View>(R.id.right_click_bg).setOnClickListener {
                    subItemClickListener?.invoke(holder.layoutPosition, 1)
                }
            }

            else -> {
                //多个唛 或  POSITION_INVALID
                holder.setVisible(R.id.item_amber_list, true)
                // Each bind creates a new layout manager and sub-adapter, so a recycled row never
                // keeps the nested data from an earlier item.
                holder.getView<RecyclerView>(R.id.item_amber_list).let { list ->
                    list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // A null entity list becomes an empty list, so the nested list shows no cards.
                    val subAdapter = ArtistDetailProductSubAdapter(R.layout.creator_sub_item_view_product, item.entity ?: arrayListOf())
                    // Pairs the outer row position, read at tap time, with the tapped nested index
                    // before passing both to the stored callback.
                    subAdapter.registerItemClickListener { subPosition ->
                        subItemClickListener?.invoke(holder.layoutPosition, subPosition)
                    }
                    list.adapter = subAdapter
                }
            }
        }
    }

}
