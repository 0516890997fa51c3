/*
 * Hosts a five-tab screen: a MagicIndicator title strip above a ViewPager2 whose pages come from
 * TabPagerAdapter, built from the same titles list. initData sets up the navigator, pager and link
 * between them only once. It skips all of this when the indicator already has a navigator. Pager
 * selections reach the indicator through FragmentContainerHelper, and tapping a title sets the
 * pager's current item. The titles list fixes the tab count, the tab text and the adapter's pages,
 * so all three stay aligned.
 */
package com.elrevex.minemodule.view

import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.adapter.TabPagerAdapter
import com.elrevex.minemodule.databinding.MineActivityMineEntrustBinding
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MineEntrustActivity : BaseActivity<MineActivityMineEntrustBinding>() {

    /**
     * Order here is the page order for both the tab strip and the pager adapter, and its size is
     * the tab count.
     */
    private var titles: List<String> = listOf("审核未通过", "审核中", "委托中", "委托成功", "委托结束")

    override fun createBinding(): MineActivityMineEntrustBinding {
        return MineActivityMineEntrustBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData() {
        val magicIndicator = mBinding.magicIndicator
        // This guard keeps a repeat call of initData from building a second navigator or
        // registering a second page callback on the pager.
        if (magicIndicator.navigator == null) {
            magicIndicator.navigator = createNavigator()
            val helper = FragmentContainerHelper(magicIndicator)
            helper.setInterpolator(LinearInterpolator())
            helper.setDuration(200)

            val viewPager = mBinding.viewPager
            // Keeps one page on each side of the current one alive, so neighbouring tabs are not
            // rebuilt on every swipe.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = createPagerAdapter()
            viewPager.registerOnPageChangeCallback(PageChangeCallback(helper))
        }

        mBinding.back.setOnClickListener { finish() }
    }

    fun createPagerAdapter(): TabPagerAdapter {
        return TabPagerAdapter(supportFragmentManager, lifecycle, titles)
    }

    /**
     * Both swipes and title taps end here, because a tap only sets the pager's current item; this
     * callback is what moves the indicator to the new position.
     */
    class PageChangeCallback(private val helper: FragmentContainerHelper) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            helper.handlePageSelected(position, false)
        }
    }

    fun createNavigator(): CommonNavigator {
        return CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, position: Int): ColorTransitionPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        textSize = 14f
                        // The selected title is drawn in color_000000 and the others in
                        // color_4A000000.
                        selectedColor = ContextCompat.getColor(context, R.color.color_000000)
                        normalColor = ContextCompat.getColor(context, R.color.color_4A000000)
                        text = titles[position]
                        setOnClickListener {
                            // Captures this title's position, so a tap jumps the pager straight to
                            // the matching page.
                            mBinding.viewPager.currentItem = position
                        }
                    }
                }

                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 4f
                        setColors(ContextCompat.getColor(context!!, R.color.color_FF9328))
                        // MODE_WRAP_CONTENT makes the line as wide as the title text rather than
                        // the whole tab cell.
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        roundRadius = 4f
                    }
                }
            }
        }
    }
}
