/*
 * Keeps a MagicIndicator in step with a ViewPager2 by passing each newly selected page position to
 * a FragmentContainerHelper.
 */
package com.elrevex.creator.view.sealed

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class IndicatorPageListener(private val indicatorHelper: FragmentContainerHelper) :
    ViewPager2.OnPageChangeCallback() {

    // onPageSelected：当新页面被选中时触发，用于同步指示器
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // 确保 MagicIndicator 指向当前选中的页面，不使用平滑滚动
        indicatorHelper.handlePageSelected(position, false)
    }
}
