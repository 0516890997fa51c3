/*
 * Binds each home page row: an album's special name and artist name, plus a horizontal ViewPager2
 * of its batch cards backed by a new OffLineMusicSubCardAdapter on every bind. The go button, the
 * row background, the pager's inner RecyclerView and a tap on the card already showing all report
 * the row's position through the one registered callback. A tap on a card that is not current only
 * scrolls the pager to it.
 */
package com.elrevex.offline.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.widget.RotationPageTransformer
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class OffLineMusicAdapter: BaseQuickAdapter<Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>, BaseViewHolder>{
    /**
     * Horizontal padding in pixels for the pager's inner RecyclerView; with clipToPadding off,
     * neighbouring cards show in this margin.
     */
    private var dp70 = 0
    private var onItemClickListener: ((Int) -> Unit)? = null

    constructor(layoutResId: Int, data: MutableList<Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>>?) : super(layoutResId, data) {
        dp70 = DisplayUtils.convertDp2Pixel(70f, BaseApplication.instance.applicationContext).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>) {
        // Null names show as "-".
        holder.setText(com.elrevex.offline.R.id.tv_pass_name, item.first.specialName ?: "-")
        holder.setText(com.elrevex.offline.R.id.tv_pass_owner, item.first.artistName ?: "-")
        holder.getView<View>(com.elrevex.offline.R.id.btn_go).setOnClickListener {
            // layoutPosition is read at click time, so the reported index follows the row even
            // after items move.
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        val adapter = OffLineMusicSubCardAdapter(com.elrevex.offline.R.layout.offline_item_view_for_sub_home_page, item.second)
        adapter.registerOnItemClickListener {
            val vp2 = holder.getView(com.elrevex.offline.R.id.sub_card_view_pager) as ViewPager2
            // A first tap on an off-centre card brings it to the centre; a tap on the centred card
            // opens the row.
            if (vp2.currentItem != it) {
                vp2.setCurrentItem(it, true)
            } else {
                onItemClickListener?.invoke(holder.layoutPosition)
            }
        }
        adapter.registerOnItemOutCardClickListener {
            val vp2 = holder.getView(com.elrevex.offline.R.id.sub_card_view_pager) as ViewPager2
            // 当前选中并不是卡包
            if (vp2.currentItem != it) {
                vp2.setCurrentItem(it, true)
            }
        }
        holder.getView<ViewPager2>(com.elrevex.offline.R.id.sub_card_view_pager).apply {
            this.adapter = adapter
            setPageTransformer(RotationPageTransformer())
            // Keeps one page on each side laid out, so the neighbours peeking through the padding
            // are drawn.
            this.offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                this.clipToPadding = false
                setOnClickListener {
                    onItemClickListener?.invoke(holder.layoutPosition)
                }
                this.setPadding(dp70, 0, dp70, 0)
            }
        }
        holder.getView<View>(com.elrevex.offline.R.id.item_bg_view).setOnClickListener {
            onItemClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * Only one listener is held; a new registration replaces the old, and until one is set clicks
     * do nothing.
     */
    fun registerOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


}
