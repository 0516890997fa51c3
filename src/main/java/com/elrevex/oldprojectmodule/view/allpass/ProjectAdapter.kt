/*
 * Shows a user's passes in a drag-sortable list and turns a finished drag into new sort numbers
 * for the rows that moved. convert binds each OnSalePass and picks its status text from
 * salesMethod, packageStatus and status. While a drag runs, calls through
 * ItemTouchCallBack.OnItemTouchListener reach onMove, which reorders data one swap at a time and
 * keeps the gesture's first start and its latest target. onMoveEnd then writes values from
 * sortNumList onto the affected items and hands the resulting OrderListEntity list to
 * changeListener.
 */
package com.elrevex.oldprojectmodule.view.allpass

import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.OrderListEntity
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.ItemTouchCallBack
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import java.util.Collections

/**
 * sortNumList supplies the sort numbers given out after a drag, matched to data by index;
 * onMoveEnd can read it up to index data.size - 1, so it needs at least that many entries.
 */
class ProjectAdapter(data: MutableList<OnSalePass>, var sortNumList: List<String>) :
    BaseQuickAdapter<OnSalePass, BaseViewHolder>(R.layout.mine_item_project, data),
    ItemTouchCallBack.OnItemTouchListener {

    /**
     * Receives the changed order list when a drag ends; with no listener set, the new sortNo
     * values are still written to the items but are not sent anywhere.
     */
    var changeListener: ChangeListener? = null
    /**
     * fromPosition is taken only from the first onMove of a gesture, while toPosition follows
     * every call, so together they span the whole drag.
     */
    private var fromPosition = 0
    private var toPosition = 0
    private var moveStarted = false

    override fun convert(holder: BaseViewHolder, item: OnSalePass) {
        holder.getView<ImageView>(R.id.iv_cover).loadImage(item.img,
            0, cornerRadius = DisplayUtils.convertDp2Pixel(5f, context).toInt())

        holder.setText(R.id.tv_name, item.name)

        holder.setText(R.id.tv_intro, item.profileStr)

        holder.setVisible(R.id.iv_together, item.coCreateType == "2")

        // Offline passes show only a fixed label and skip all of the status logic below.
        if (item.salesMethod == "offline") {
            holder.setText(R.id.tv_status, "暂未开售")
            return
        }

        // Package sales read packageStatus instead of status, and an unknown value leaves the
        // label empty.
        if (item.salesMethod == "packageOffline" || item.salesMethod == "packageOnline") {
            val status = when (item.packageStatus) {
                "2" -> "售卖中"
                "3" -> "暂未开售"
                "4" -> "已售罄"
                else -> ""
            }
            holder.setText(R.id.tv_status, status)
            return
        }


        val passType = when (item.salesMethod) {

            "limitTime" -> {
                "限时"
            }

            "limitQuantity" -> {
                "限量"
            }

            "increasePrice" -> {
                "裂变"
            }

            "normal" -> {
                "PASS"
            }

            else -> {
                ""
            }
        }


        val status = when (item.status) {
            "noBegin" -> {
                "待开始"
            }

            "useful" -> {
                "销售中"
            }

            "none" -> {
                "暂未发售"
            }

            "useless" -> {
                "已结束销售"
            }

            else -> {
                ""
            }
        }


        // Ended or not-yet-issued passes show the status alone; otherwise the type label goes in
        // front, e.g. salesMethod "limitQuantity" with status "useful" gives "限量 销售中".
        if (item.status == "none" || item.status == "useless") {
            holder.setText(R.id.tv_status, status)
        } else {
            holder.setText(R.id.tv_status, "$passType $status")
        }

    }


    override fun onMove(fromPosition: Int, toPosition: Int) {
        this.toPosition = toPosition
        if (!moveStarted) {
            this.fromPosition = fromPosition
            moveStarted = true
        }
        Log.d("---------onMove", "$toPosition--$fromPosition")
        //数据交换
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i - 1, i)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i - 1, i - 2)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }


    override fun onSwiped(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onMoveEnd() {
        moveStarted = false
        // A downward drag renumbers every item from data index 0 to toPosition - 1, pairing each
        // with the sortNumList entry at the same index.
        if (fromPosition < toPosition) {
            val list = data.subList(0, this.toPosition)
            val orderList = ArrayList<OrderListEntity>()
            Log.d("---------list", list.toString())
            list.forEachIndexed { index, onSalePass ->
                onSalePass.sortNo = sortNumList[index]
            }
            list.forEach {
                orderList.add(OrderListEntity(it.extId ?: "", it.sortNo ?: ""))
            }
            Log.d("---------orderList", "$orderList")
            changeListener?.change(orderList)
        } else {
            // An upward drag renumbers from data index toPosition - 1 to the end; e.g. toPosition
            // 2 with five items gives indices 1..4 the values sortNumList[1..4]. A target of 0
            // sends nothing.
            if (this.toPosition > 0) {
                val list = data.subList(this.toPosition - 1, data.size)
                Log.d("---------list", list.toString())
                val orderList = ArrayList<OrderListEntity>()

                list.forEachIndexed { index, bean ->
                    list[index].sortNo = sortNumList[this.toPosition + index - 1]
                }
                list.forEach {
                    orderList.add(OrderListEntity(it.extId ?: "", it.sortNo ?: ""))
                }
                Log.d("---------orderList", "$orderList")

                changeListener?.change(orderList)
            }
        }

        // Rebinds every row after the sortNo values change.
        notifyDataSetChanged()
    }

    interface ChangeListener {
        fun change(data: List<OrderListEntity>)
    }

    override fun lastAllowedDragPosition(): Int {
        return data.size
    }

    override fun allowedDragFirst(): Boolean {
        return false
    }

    override fun canScrollToSort(): Boolean {
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

}
