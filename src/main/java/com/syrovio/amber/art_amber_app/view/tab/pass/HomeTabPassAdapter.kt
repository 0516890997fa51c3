/*
 * Binds each pass row in a list. It sets the name and owner text, using "-" when either is null.
 * It builds a nested ViewPager2 of sub cards that rotate and show part of the cards beside them.
 * It shows a blind-box banner only when its flag is "true" and its description is non-empty. Taps
 * leave the adapter through three optional callbacks, each given the row's layout position and a
 * sub-card index. The callbacks are read from fields at tap time, so registering one after binding
 * still works.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.subcard.RotationPageTransformer
import com.syrovio.amber.art_amber_app.view.tab.pass.subcard.SubCardAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class HomeTabPassAdapter(layoutResId: Int, data: MutableList<ItemTabPassEntity>?) : BaseQuickAdapter<ItemTabPassEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Receives (row position, sub-card index) when the sub card already centered in the pager is
     * tapped.
     */
    private var onItemClickListener: ((Int, Int) -> Unit)? = null

    private var onItemLiveBoxClickListener: ((Int, Int) -> Unit)? = null

    /**
     * Fired by the row background, the go button and a tap on a centered card's outer area, always
     * with the pager's current page.
     */
    private var onItemOutCardClickListener: ((Int, Int) -> Unit)? = null

    /**
     * 页面两侧身后多余的卡片宽度
     */
    private val dp60 = DisplayUtils.convertDp2Pixel(60f, BaseApplication.getInstance().applicationContext).toInt()


    /**
     * Each bind creates a new SubCardAdapter and new listeners, replacing those left on a recycled
     * holder.
     */
    override fun convert(holder: BaseViewHolder, item: ItemTabPassEntity) {
        holder.setText(R.id.tv_pass_name,item.specialName?:"-")
        holder.setText(R.id.tv_pass_owner,item.artistName?:"-")
        val specialLoopList = item.specialLoopList?: ArrayList()
        val adapter = SubCardAdapter(R.layout.app_item_for_home_tab_pass_sub_card, specialLoopList)
        adapter.registerOnItemClickListener {
            val viewPager2 = holder.getView<ViewPager2>(R.id.sub_card_view_pager)
            // A tap on a side card only scrolls it to the center. With page 0 shown, tapping page
            // 1 scrolls there, and a second tap invokes the callback with (row, 1).
            if (viewPager2.currentItem != it) {
                viewPager2.setCurrentItem(it, true)
            } else {
                onItemClickListener?.invoke(holder.layoutPosition, it)
            }
        }
        adapter.registerOnItemOutCardClickListener {
            val viewPager2 = holder.getView<ViewPager2>(R.id.sub_card_view_pager)
            if (viewPager2.currentItem != it) {
                viewPager2.setCurrentItem(it, true)
            } else {
                onItemOutCardClickListener?.invoke(holder.layoutPosition, it)
            }
        }

        holder.getView<View>(R.id.item_bg_view).setOnClickListener {
            onItemOutCardClickListener?.invoke(holder.layoutPosition, holder.getView<ViewPager2>(R.id.sub_card_view_pager).currentItem)
        }
        holder.getView<View>(R.id.btn_go).setOnClickListener {
            onItemOutCardClickListener?.invoke(holder.layoutPosition, holder.getView<ViewPager2>(R.id.sub_card_view_pager).currentItem)
        }

        val viewPager2 = holder.getView<ViewPager2>(R.id.sub_card_view_pager)
        viewPager2.adapter = adapter
        viewPager2.setPageTransformer(RotationPageTransformer())//旋转效果展示
        // Keeping one neighbouring page laid out lets it appear inside the side padding.
        viewPager2.offscreenPageLimit = 1

        // 显示两侧页面
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        // Assumes the pager's first child is its inner RecyclerView. Turning off clipping lets
        // pages draw into the 60dp padding on each side.
        recyclerView.clipToPadding = false
        recyclerView.setPadding(dp60, 0, dp60, 0)
        // Writing the literal first means a null flag just takes the else branch.
        if (("true" == item.newBlindLiveFlag) && !TextUtils.isEmpty(item.newBlindLiveHupoAppDescription)) {
            holder.setVisible(R.id.random_box_sell_layout, true)
            holder.setText(R.id.item_tv_random_box_sell, item.newBlindLiveHupoAppDescription?: "")
        } else {
            // Hiding explicitly stops a recycled row from keeping a banner from an earlier item.
            holder.setGone(R.id.random_box_sell_layout, true)
        }
        holder.getView<View>(R.id.random_box_sell_layout).setOnClickListener {
            onItemLiveBoxClickListener?.invoke(holder.layoutPosition, holder.getView<ViewPager2>(R.id.sub_card_view_pager).currentItem)
        }
    }

    /**
     * Only one listener of each kind is kept, and a new registration replaces the old one.
     */
    fun registerOnItemClickListener(onItemClickListener: (Int, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun registerOnItemOutCardClickListener(onItemOutCardClickListener: (Int, Int) -> Unit) {
        this.onItemOutCardClickListener = onItemOutCardClickListener
    }

    fun registerOnItemLiveBoxClickListener(onItemLiveBoxClickListener: (Int, Int) -> Unit) {
        this.onItemLiveBoxClickListener = onItemLiveBoxClickListener
    }


}
