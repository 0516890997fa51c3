/*
 * Lays out one ItemActivityView per brand in a bottom-aligned row, with at most one marked as
 * selected. A tap updates selectedIndex, notifies the listener with the child's index, then
 * deselects the previous view and selects the tapped one. selectView changes the selection without
 * notifying the listener. setBrandList rebuilds every child and leaves nothing selected.
 */
package com.elrevex.brandmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.elrevex.brandmodule.entity.BrandInfo

class ActivityGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    //选中特效的ui控件
    private var selectedView: ItemActivityView? = null
    private var itemClickListener: ((Int) -> Unit)? = null
    private var selectedIndex: Int = 0

    init {
        gravity = Gravity.BOTTOM
    }

    fun setBrandList(dataList: ArrayList<BrandInfo>) {
        removeAllViews()//清理
        if (dataList.isEmpty()) {
            selectedView = null
            return
        }
        dataList.forEach {
            addBrand(it)
        }
    }

    fun addBrandView(itemData: BrandInfo) {
        val textView = ItemActivityView(context)
        textView.setUrl(itemData.profile_img)
        textView.setTitle(itemData.name)
        textView.setOnClickListener {
            onItemClick(it as ItemActivityView)
        }
        addView(textView)
    }

    private fun onItemClick(textView: ItemActivityView) {
        // A tap on the view that is already enlarged is ignored, so the listener is not called
        // again for the current brand.
        if (textView.isBig()) return
        itemClickListener?.let {
            // selectedIndex is updated only while a listener is set.
            selectedIndex = indexOfChild(textView)
            it.invoke(selectedIndex)
        }
        this.selectedView?.deselect()
        textView.apply {
            select()
            selectedView = this
        }
    }

    /**
     * For selection driven by code, such as syncing from a pager. Only the visual state changes,
     * and selectedIndex is left as it is.
     */
    fun selectView(subView: ItemActivityView) {
        if (subView.isBig()) return
        this.selectedView?.deselect()
        subView.apply {
            select()
            selectedView = this
        }
    }



    fun addBrand(itemData: BrandInfo) {
        addBrandView(itemData)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }
}
