/*
 * Hosts a four-tab pager of the user's buying lists, with a MagicIndicator title strip kept in
 * sync with a ViewPager2. Tapping a title sets the pager item. Page-change callbacks then forward
 * the selection to FragmentContainerHelper and record it in currentPage. The starting tab comes
 * from the "page" intent extra, defaulting to 0.
 */
package com.elrevex.minemodule.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.animation.LinearInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.adapter.MineBuyPagerAdapter
import com.elrevex.minemodule.databinding.MineActivityMineBuyBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
class MineBuyActivity : BaseActivity<MineActivityMineBuyBinding>() {
    /**
     * Drives both the tab count and the pager adapter, so the title order matches the pages.
     */
    private var titles = listOf("出价中", "竞拍中", "待付款", "竞买记录")
    private var currentPage = 0
    private fun createNavigator() = CommonNavigator(this).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight = 4f
                    setColors(ContextCompat.getColor(context!!, R.color.color_FF9328))
                    // The line's width follows the title text instead of the whole tab.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    roundRadius = 4f
                }
            }

            override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    textSize = 14f
                    selectedColor = ContextCompat.getColor(context, R.color.color_000000)
                    normalColor = ContextCompat.getColor(context, R.color.color_4A000000)
                    text = titles[index]
                    setOnClickListener {
                        // Only moves the pager; the indicator updates through the page-change
                        // callback.
                        mBinding.viewPager.currentItem = index
                    }
                }
            }

            override fun getCount(): Int {
                return titles.size
            }

        }
    }

    override fun initData() {
        currentPage = intent.getIntExtra("page", 0)
        val indicator = mBinding.magicIndicator
        // Ensures the navigator, adapter and callback are installed once even if initData runs
        // again.
        if (indicator.navigator == null) {
            val navigator = createNavigator()
            // Spreads the four titles across the full width instead of scrolling.
            navigator.isAdjustMode = true
            indicator.navigator = navigator
            val helper = FragmentContainerHelper(indicator)
            helper.setInterpolator(LinearInterpolator())
            helper.setDuration(200)
            val viewPager = mBinding.viewPager
            viewPager.adapter = createPagerAdapter()
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Moves the indicator to the selected tab without a transition, then records
                    // the position.
                    helper.handlePageSelected(position, false)
                    setCurrentPage(position)

                }

            })
            // The callback is already registered, so this initial jump also syncs the indicator;
            // out-of-range extras are clamped by ViewPager2.
            viewPager.setCurrentItem(currentPage, false)
        }
        mBinding.back.setOnClickListener { finish() }
    }

    private fun createPagerAdapter(): MineBuyPagerAdapter {
        return MineBuyPagerAdapter(
            supportFragmentManager, lifecycle, titles
        )
    }

    /**
     * Only stores the index; it does not move the pager.
     */
    fun setCurrentPage(page: Int) {
        this.currentPage = page
    }

    fun getOrientation() = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    override fun createBinding(): MineActivityMineBuyBinding = MineActivityMineBuyBinding.inflate(layoutInflater)
    fun isStatusBarImmersive(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
