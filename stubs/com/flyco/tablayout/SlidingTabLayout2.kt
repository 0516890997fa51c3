// Stand-in for FlycoTabLayout's SlidingTabLayout2 (the ViewPager2 variant of a fork that no registry here serves; the
// served io.github.h07000223:flycoTabLayout has only SlidingTabLayout): a row of titled tabs that switches a
// ViewPager2 and follows its page, with a dot per tab.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

class SlidingTabLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null
    private val tabs = ArrayList<TextView>()
    private val titles = ArrayList<String>()
    var currentTab: Int = 0
        private set

    fun setViewPager(vp: ViewPager2, titles: Array<String>) {
        viewPager = vp
        this.titles.clear()
        this.titles.addAll(titles)
        removeAllViews()
        tabs.clear()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(24, 12, 24, 12)
                setOnClickListener { setCurrentTab(index) }
            }
            tabs.add(tab)
            addView(tab)
        }
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        select(vp.currentItem)
    }

    fun setCurrentTab(index: Int) {
        viewPager?.currentItem = index
        select(index)
    }

    fun getTitleView(index: Int): TextView? = tabs.getOrNull(index)

    /** A dot after the tab's title. */
    fun showDot(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        tab.text = titles[index] + " •"
    }

    fun hideMsg(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        tab.text = titles[index]
    }

    private fun select(index: Int) {
        currentTab = index
        tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == index) Color.BLACK else Color.GRAY) }
    }
}
