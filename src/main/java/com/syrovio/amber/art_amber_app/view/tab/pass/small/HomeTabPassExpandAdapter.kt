/*
 * Binds a list of pass entries into rows that show a name, an owner, a cover image and an optional
 * prize button. When an entry has children, the row also shows a nested list driven by
 * HomeTabPassSubListAdapter. Row clicks and nested-row clicks are reported through nullable
 * callback fields that the register methods set. Nested callbacks receive the outer row's position
 * first and the child index second. animateHeightChange and isItemVisible support callers that
 * resize rows, and a row is drawn as expanded exactly when its childList is non-empty.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.small

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.animation.addListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class HomeTabPassExpandAdapter(layoutResId: Int, data: MutableList<ItemTabPassEntity>) :
    BaseQuickAdapter<ItemTabPassEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * A 126 dp value converted by DisplayUtils with the application context and truncated to Int,
     * computed once when the adapter is built.
     */
    var subItemHeight = DisplayUtils.convertDp2Pixel(126F, BaseApplication.instance.applicationContext).toInt()

    /**
     * Read once at construction; when true, the prize button stays hidden whatever awareFlag
     * holds.
     */
    private var simpleVersion = currentAppIsSimpleVersion()

    /**
     * Row-level callbacks take the row's layout position, while the (Int, Int) callbacks below
     * take the row position and then the child position.
     */
    var onExpandRootItemClickListener: ((Int) -> Unit)? = null
    var onItemBtnPrizeClickListener: ((Int) -> Unit)? = null
    var onItemImgAndNameClickListener: ((Int) -> Unit)? = null
    var onExpandChildItemClickListener: ((Int, Int) -> Unit)? = null
    var onBtnGiveAwayClickListener: ((Int, Int) -> Unit)? = null
    var onBtnSellClickListener: ((Int, Int) -> Unit)? = null
    var onBtnManagerClickListener: ((Int, Int) -> Unit)? = null
    var onBtnReceiverCardClickListener: ((Int, Int) -> Unit)? = null
    var onBtnShowLogisticsClickListener: ((Int, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemTabPassEntity) {
        holder.setText(R.id.small_tv_pass_name, item.specialName ?: "-")
        holder.setText(R.id.small_tv_pass_owner, item.artistName ?: "-")
        holder.getView<ImageView>(R.id.small_item_pass_card).apply {
            // Coil loads the image asynchronously into this ImageView, so the picture can appear
            // after binding finishes.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(item.albumImg?.addUrlZipParams() ?: null)
                    .target(this)
                    .build()
            )
        }
        // awareFlag is compared case-sensitively with the string "true", so null, "True" or any
        // other value hides the button.
        holder.getView<View>(R.id.item_btn_prize).visibility =
            if ("true" == item.awareFlag && !simpleVersion) View.VISIBLE else View.GONE
        if (item.childList.isNotEmpty()) {
            holder.setVisible(R.id.children_list, true)
            // A fresh sub-adapter is built on every bind, so its listeners always close over the
            // holder currently bound to this item.
            val subAdapter = HomeTabPassSubListAdapter(R.layout.app_item_view_for_tab_pass_small_sub_list, item.childList)
            // Child callbacks are forwarded with the root item's position first
            subAdapter.registerOnItemClickListener {
                // layoutPosition is read when the click happens, not at bind time, so the reported
                // row index follows later inserts or moves.
                onExpandChildItemClickListener?.invoke(holder.layoutPosition, it)
            }
            subAdapter.registerOnBtnGiveAwayClickListener {
                onBtnGiveAwayClickListener?.invoke(holder.layoutPosition, it)
            }
            subAdapter.registerOnBtnManagerClickListener {
                onBtnManagerClickListener?.invoke(holder.layoutPosition, it)
            }
            subAdapter.registerOnBtnSellClickListener {
                onBtnSellClickListener?.invoke(holder.layoutPosition, it)
            }
            subAdapter.registerOnBtnReceiverCardClickListener {
                onBtnReceiverCardClickListener?.invoke(holder.layoutPosition, it)
            }
            subAdapter.registerOnBtnShowLogisticsClickListener {
                onBtnShowLogisticsClickListener?.invoke(holder.layoutPosition, it)
            }
            holder.getView<RecyclerView>(R.id.children_list).apply {
                // Each bind also gets a new LinearLayoutManager, because the nested RecyclerView
                // may be recycled from another row.
                layoutManager = LinearLayoutManager(context)
                adapter = subAdapter
            }
            // The arrow's selected state marks the row as expanded, and the else branch clears it.
            holder.getView<View>(R.id.btm_arr_view).isSelected = true
        } else {
            // Both branches must set visibility, because a recycled holder could otherwise keep
            // showing the previous item's child list.
            holder.setGone(R.id.children_list, true)
            holder.getView<View>(R.id.btm_arr_view).isSelected = false
        }
        holder.itemView.setOnClickListener { onExpandRootItemClickListener?.invoke(holder.layoutPosition) }
        holder.getView<View>(R.id.item_btn_prize).setOnClickListener { onItemBtnPrizeClickListener?.invoke(holder.layoutPosition) }
        // The cover image and the name text report to the same callback.
        holder.getView<View>(R.id.small_item_pass_card).setOnClickListener { onItemImgAndNameClickListener?.invoke(holder.layoutPosition) }
        holder.getView<View>(R.id.small_tv_pass_name).setOnClickListener { onItemImgAndNameClickListener?.invoke(holder.layoutPosition) }
    }

    /**
     * Animates a view's height from startHeight to endHeight over 150 ms by writing each animated
     * value into layoutParams.height. Reassigning layoutParams makes the view lay out again.
     * endCallBack runs from onEnd, which Android also fires after a cancel, so the callback runs
     * in that case too.
     */
    fun animateHeightChange(view: View, startHeight: Int, endHeight: Int, endCallBack: (() -> Unit)? = null) {
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = animatedValue
                view.layoutParams = layoutParams
            }
            addListener(
                onStart = {},
                onEnd = { endCallBack?.invoke() },
                onCancel = {},
                onRepeat = {})
            duration = 150L
            start()
        }
    }

    /**
     * Checks whether position lies in the inclusive range of visible rows, for example 3 to 7
     * holds 3 and 7. The cast fails unless the list uses a LinearLayoutManager. When nothing is
     * visible both bounds are -1, so every position of 0 or more returns false.
     */
    fun isItemVisible(position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        return startPosition <= position && position <= endPosition
    }

    /**
     * Each register method only stores the lambda, so a later call replaces the previous listener.
     */
    fun registerOnExpandRootItemClickListener(onExpandRootItemClickListener: (position: Int) -> Unit) {
        this.onExpandRootItemClickListener = onExpandRootItemClickListener
    }

    fun registerOnItemBtnPrizeClickListener(onItemBtnPrizeClickListener: (position: Int) -> Unit) {
        this.onItemBtnPrizeClickListener = onItemBtnPrizeClickListener
    }

    fun registerOnItemImgAndNameClickListener(onItemImgAndNameClickListener: (position: Int) -> Unit) {
        this.onItemImgAndNameClickListener = onItemImgAndNameClickListener
    }

    fun registerOnExpandChildItemClickListener(onExpandChildItemClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onExpandChildItemClickListener = onExpandChildItemClickListener
    }

    fun registerOnBtnGiveAwayClickListener(onBtnGiveAwayClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onBtnGiveAwayClickListener = onBtnGiveAwayClickListener
    }

    fun registerOnBtnSellClickListener(onBtnSellClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onBtnSellClickListener = onBtnSellClickListener
    }

    fun registerOnBtnManagerClickListener(onBtnManagerClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onBtnManagerClickListener = onBtnManagerClickListener
    }

    fun registerOnBtnReceiverCardClickListener(onBtnReceiverCardClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onBtnReceiverCardClickListener = onBtnReceiverCardClickListener
    }

    fun registerOnBtnShowLogisticsClickListener(onBtnShowLogisticsClickListener: (rootPos: Int, childPos: Int) -> Unit) {
        this.onBtnShowLogisticsClickListener = onBtnShowLogisticsClickListener
    }
}
