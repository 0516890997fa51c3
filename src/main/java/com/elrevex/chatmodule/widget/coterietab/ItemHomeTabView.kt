/*
 * Draws one bottom tab and exposes the setters that the parent bar calls to change its text, its
 * selected colour and its unread badge.
 */
package com.elrevex.chatmodule.widget.coterietab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elrevex.chatmodule.databinding.ChatWidgetItemhometabLayoutBinding

/**
 * 工作台底部 tab 布局中的一个按钮：文字、选中状态、未读数或未读红点
 */
class ItemHomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = ChatWidgetItemhometabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts unselected with no count and no dot, so a tab looks idle until the parent updates
        // it.
        setSelectedState(false)
        updateUnReadCount(0, false)
    }

    fun setTabText(text: String) {
        binding.tabText.text = text
    }

    fun setSelectedState(selected: Boolean) {
        // Setting isSelected also updates the view's drawable state, not only the text colour.
        isSelected = selected
        binding.tabText.setTextColor(
            ContextCompat.getColor(context, if (selected) com.valmelio.resourcelib.R.color.color_FF9328 else com.valmelio.resourcelib.R.color.color_999999)
        )
    }

    /** 有未读数时显示数字（超过 99 显示 99+），没有未读数但 showUnReadPoint 时显示红点 */
    fun updateUnReadCount(count: Int, showUnReadPoint: Boolean) {
        binding.itemNoticeCount.text = if (count > 99) "99+" else count.toString()
        binding.itemNoticeCount.visibility = if (count > 0) VISIBLE else GONE
        // The count wins over the dot: count 5 with showUnReadPoint true shows only the number,
        // while count 0 with true shows only the dot.
        binding.itemNoticePoint.visibility = if (count <= 0 && showUnReadPoint) VISIBLE else GONE
    }
}
