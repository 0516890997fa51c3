/*
 * Bottom bar holding three ItemHomeTabView buttons from its binding, kept in tab order. A click
 * first asks the listener and changes the selection through switch() only if the listener returns
 * true. Callers can also call switch() directly, for example to set the first tab.
 */
package com.valmelio.businessmudule.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valmelio.businessmudule.databinding.BusinessWidgetHomeBtmTablayoutBinding

/**
 * 首页底部导航：0 PASS，1 社区，2 我的。点击回调返回 true 时切换到被点的按钮。
 */
class HomeBtmTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = BusinessWidgetHomeBtmTablayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs = listOf(binding.mTabPass, binding.mTabCommunity, binding.mTabAccount)
    private var onItemTabClickListener: ((Int) -> Boolean)? = null

    init {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                // With no listener set, invoke yields null, which is not true, so clicks never
                // change the selection.
                if (onItemTabClickListener?.invoke(index) == true) switch(index)
            }
        }
    }

    fun setOnItemTabClickListener(listener: (Int) -> Boolean) {
        onItemTabClickListener = listener
    }

    fun switch(position: Int) {
        // Exactly one tab ends up selected when the position is 0 to 2; any other position
        // deselects all three.
        tabs.forEachIndexed { index, tab -> tab.setSelectedState(index == position) }
    }

    fun updateUnReadCount(pos: Int, count: Int, showUnReadPoint: Boolean = false) {
        // A position outside 0 to 2 is ignored.
        tabs.getOrNull(pos)?.updateUnReadCount(count, showUnReadPoint)
    }
}
