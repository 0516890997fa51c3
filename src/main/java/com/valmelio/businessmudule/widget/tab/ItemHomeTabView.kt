/*
 * One bottom-tab button. Its two icons and label are read once from XML attributes in init.
 * setSelectedState() swaps the icon and the text colour together. The unread badge is set
 * separately through updateUnReadCount(), which the bar forwards by position.
 */
package com.valmelio.businessmudule.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessWidgetItemhometabLayoutBinding

/**
 * 首页底部导航的一个按钮：图标（选中/未选中）、文字、未读数或未读红点。
 */
class ItemHomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = BusinessWidgetItemhometabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val selectedIco: Int
    private val unSelectedIco: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ItemHomeTabView)
        // A missing attribute gives 0, and setImageResource(0) then leaves the icon empty.
        selectedIco = a.getResourceId(R.styleable.ItemHomeTabView_selectedIco, 0)
        unSelectedIco = a.getResourceId(R.styleable.ItemHomeTabView_unSelectedIco, 0)
        binding.tabText.text = a.getString(R.styleable.ItemHomeTabView_tabText)
        // The typed array is recycled once every value has been read; reading from it after this
        // point is not allowed.
        a.recycle()
        // Each button starts unselected and with no badge, until the bar calls switch() or
        // updateUnReadCount().
        setSelectedState(false)
        updateUnReadCount(0, false)
    }

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
        binding.tabIco.setImageResource(if (selected) selectedIco else unSelectedIco)
        binding.tabText.setTextColor(
            ContextCompat.getColor(context, if (selected) com.valmelio.resourcelib.R.color.color_FF9328 else com.valmelio.resourcelib.R.color.color_999999)
        )
    }

    /** 有未读数时显示数字（超过 99 显示 99+），没有未读数但 showUnReadPoint 时显示红点 */
    fun updateUnReadCount(count: Int, showUnReadPoint: Boolean) {
        // A count of 150 shows "99+" and 7 shows "7". The text is set even when the count view is
        // hidden.
        binding.itemNoticeCount.text = if (count > 99) "99+" else count.toString()
        binding.itemNoticeCount.visibility = if (count > 0) VISIBLE else GONE
        // The point shows only when the count is 0 or less, so the number and the point are never
        // visible together.
        binding.itemNoticePoint.visibility = if (count <= 0 && showUnReadPoint) VISIBLE else GONE
    }
}
