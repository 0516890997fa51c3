/*
 * Binds pass entries into list rows and supports drag sorting of those rows. Each row gets a cover
 * image, name, intro and a composed status label, plus a section heading on the first row of the
 * unreleased group and on the first row of the hidden group. Where each group starts is worked out
 * from the four counts given to setOnSalePassCount, so those counts must match the data order
 * (top, on sale, unreleased, hidden) before rows are bound. The adapter also serves as
 * ItemPassTouchCallBack's listener. onMove shifts the backing list one step at a time and tracks
 * the first source and latest target. onMoveEnd rebinds everything, reports that pair to the drag
 * listener and clears it. All positions here are adapter positions that include header rows, so
 * list indices subtract headerLayoutCount.
 */
package com.elrevex.oldprojectmodule.view.allpass.reversion

import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.valmelio.resourcelib.ext.addUrlZipParams256

import java.util.Collections

class AllPassListAdapter(layoutResId: Int, data: MutableList<OnSalePass>?) :
    BaseQuickAdapter<OnSalePass, BaseViewHolder>(layoutResId, data), ItemPassTouchCallBack.OnItemTouchListener {
    // 可拖动区间的位置索引
    private var firstAllowedDragPosition: Int = 0
    private var lastAllowedDragPosition: Int = 0

    private var onDragListener: ((Int, Int) -> Unit)? = null
    private var onItemMenuClickListener: ((Int) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * -1 means no drag in progress; during a drag it holds the source of the first onMove step,
     * not of later steps.
     */
    private var fromPosition: Int = -1
    private var toPosition: Int = -1

    // 四类作品 数量
    private var onSalePassCount = 0
    private var unsoldPassCount = 0
    private var hidePassCount = 0
    private var topPassCount = 0

    /**
     * Only stores the counts and triggers no rebind, so call it before the data is shown or notify
     * afterwards.
     */
    fun setOnSalePassCount(
        topPassCount: Int,
        onSalePassCount: Int,
        unsoldPassCount: Int,
        hidePassCount: Int
    ) {
        this.topPassCount = topPassCount
        this.onSalePassCount = onSalePassCount
        this.unsoldPassCount = unsoldPassCount
        this.hidePassCount = hidePassCount
    }

    override fun convert(holder: BaseViewHolder, item: OnSalePass) {
        val view = holder.getView<ImageView>(R.id.iv_cover)
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(item.img?.addUrlZipParams256()).target(view).build()
        )
        if (item.topPass) {
            holder.getView<View>(R.id.tv_top).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.tv_top).visibility = View.GONE
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_intro, item.profileStr)
        holder.setText(R.id.tv_status, getSaleStatusText(item))
        // The co-create icon is shown only when coCreateType is exactly the string "2".
        holder.setVisible(R.id.iv_together, item.coCreateType == "2")
        // The click callbacks read layoutPosition at click time, so they receive an adapter
        // position that includes headers, not a list index; each bind replaces the previous
        // listener on the recycled view.
        holder.getView<View>(R.id.item_btn_more).setOnClickListener {
            onItemMenuClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.container).setOnClickListener {
            onItemClickListener?.invoke(holder.layoutPosition)
        }


        // Top rows never carry a group heading; their tip shows only while there is at least one
        // on-sale pass.
        if (item.topPass) {
            holder.setGone(R.id.content_title_layout, true)
            if (onSalePassCount > 0) {
                holder.setVisible(R.id.tv_tip, true)
            } else {
                holder.setGone(R.id.tv_tip, true)
            }
        } else {
            holder.setGone(R.id.tv_tip, true)

            // Every branch sets each view explicitly because recycled rows keep earlier
            // visibility. For example, with 1 header, 2 top, 3 on-sale and 2 unreleased passes,
            // position 3 hides the heading, position 6 shows "暂未发布" and position 8 shows "已隐藏"; a
            // branch matches only when its group is non-empty.
            if (onSalePassCount > 0 && holder.layoutPosition == headerLayoutCount + topPassCount) {
                holder.setGone(R.id.content_title_layout, true)
                holder.setGone(R.id.tv_no_sale, true)
                holder.setGone(R.id.view_1, true)
                holder.setGone(R.id.view_2, true)
            } else if (unsoldPassCount > 0 && holder.layoutPosition == headerLayoutCount + topPassCount + onSalePassCount) {
                holder.setVisible(R.id.content_title_layout, true)
                holder.setVisible(R.id.tv_no_sale, true)
                holder.setVisible(R.id.view_1, true)
                holder.setVisible(R.id.view_2, true)
                holder.setText(R.id.tv_no_sale, "暂未发布")
            } else if (hidePassCount > 0 && holder.layoutPosition == headerLayoutCount + topPassCount + onSalePassCount + unsoldPassCount) {
                holder.setVisible(R.id.content_title_layout, true)
                holder.setVisible(R.id.tv_no_sale, true)
                holder.setVisible(R.id.view_1, true)
                holder.setVisible(R.id.view_2, true)
                holder.setText(R.id.tv_no_sale, "已隐藏")
            } else {
                holder.setGone(R.id.content_title_layout, true)
                holder.setGone(R.id.tv_no_sale, true)
                holder.setGone(R.id.view_1, true)
                holder.setGone(R.id.view_2, true)
            }
        }

    }

    /**
     * Builds the label as a method word, then a space, then a status word. The offline and package
     * methods return early and ignore status entirely.
     */
    private fun getSaleStatusText(item: OnSalePass): String {
        var statusText: String
        when (item.status) {
            "none" -> {
                statusText = "暂未发售"
            }
            "useless" -> {
                statusText = "已结束销售"
            }
            "useful" -> {
                statusText = "销售中"
            }
            "noBegin" -> {
                statusText = "待开始"
            }
            else -> {
                statusText = ""
            }
        }
        var methodText: String
        when (item.salesMethod) {
            "limitQuantity" -> {
                methodText = "限量"
            }
            "increasePrice" -> {
                methodText = "增价"
            }
            "normal" -> {
                methodText = "PASS"
            }
            "limitTime" -> {
                methodText = "限时"
            }
            "offline" -> {
                return "暂未开售"
            }
            "packageOffline", "packageOnline" -> {
                // For package methods the label comes only from packageStatus; any unlisted code
                // yields an empty string.
                return when (item.packageStatus) {
                    "0" -> {
                        "未设置"
                    }
                    "1" -> {
                        "待开售"
                    }
                    "2" -> {
                        "销售中"
                    }
                    "3" -> {
                        "暂未开售"
                    }
                    "4" -> {
                        "售罄"
                    }
                    else -> {
                        ""
                    }
                }
            }
            else -> {
                methodText = ""
            }
        }
        // A status of none or useless drops the method word. Otherwise a space is appended, so
        // "limitTime" with "useful" gives "限时 销售中", while an unknown method with an unknown status
        // gives a single space.
        if (item.status == "none" || item.status == "useless") {
            methodText = ""
        } else {
            methodText += " "
        }
        return methodText + statusText
    }

    override fun onMoveEnd() {
        // A full rebind is needed because headings and tips depend on positions that the
        // step-by-step moves have changed.
        notifyDataSetChanged()
        onDragListener?.invoke(fromPosition, toPosition)
        // 一次拖动结束后重置起止位置
        fromPosition = -1
        toPosition = -1
    }

    override fun onSwiped(position: Int) {

    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // ItemTouchHelper calls onMove once per step while dragging, so only the first step sets
        // the source.
        if (this.fromPosition < 0) {
            this.fromPosition = fromPosition
        }
        this.toPosition = toPosition
        // Moves the item by swapping neighbours one by one. For example, with 1 header, moving
        // from 3 to 5 swaps list indices (2,3) and then (3,4), so the item ends at index 4 and the
        // items between shift back by one.
        if (fromPosition < toPosition) {
            //交换数据位置
            for (i in fromPosition until toPosition) {
                Collections.swap(
                    data,
                    i - headerLayoutCount,
                    i + 1 - headerLayoutCount
                )
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(
                    data,
                    i - headerLayoutCount,
                    i - 1 - headerLayoutCount
                )
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun lastAllowedDragPosition(): Int {
        return lastAllowedDragPosition
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun firstAllowedDragPosition(): Int {
        return firstAllowedDragPosition
    }

    override fun canScrollToSort(): Boolean {
        return true
    }


    /**
     * 更多操作回调
     */
    fun registerOnItemMenuClickListener(onItemMenuClickListener: (Int) -> Unit) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }

    /**
     * item整体点击
     */
    fun registerOnItemViewClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 控制列表拖拽
     */
    fun registerOnDragListener(onDragListener: (Int, Int) -> Unit) {
        this.onDragListener = onDragListener
    }

    // 设置可拖动区间
    fun setListDragRange(start: Int, end: Int) {
        // Takes list indices and stores them as adapter positions; the callback treats both ends
        // as allowed.
        firstAllowedDragPosition = start + headerLayoutCount
        lastAllowedDragPosition = end + headerLayoutCount
    }
}
