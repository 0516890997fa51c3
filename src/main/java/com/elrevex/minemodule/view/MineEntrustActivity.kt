package com.elrevex.minemodule.view

import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import adapter.TabPagerAdapter
import databinding.ActivityMineEntrustBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MineEntrustActivity : BaseActivity<ActivityMineEntrustBinding>() {

    /**
     * a() returns this list's size, so the tab strip shows one title per entry in this order.
     */
    private var titles: List<String> = listOf("审核未通过", "审核中", "委托中", "委托成功", "委托结束")

    override fun createBinding(): ActivityMineEntrustBinding {
        return ActivityMineEntrustBinding.inflate(layoutInflater)
    }

    override fun statusBarColor(): Int {
        return -1
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData() {
        val magicIndicator = binding.magicIndicator
        // Setup runs only while no navigator is attached, so a repeated initData neither resets
        // the adapter nor registers a second page callback.
        if (magicIndicator.navigator == null) {
            magicIndicator.navigator = createNavigator()
            val helper = qv.a_2(magicIndicator)
            helper.j(LinearInterpolator())
            helper.i(200)

            val viewPager = binding.viewPager
            // ViewPager2 keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = createPagerAdapter()
            // Swipes push the selected index to the indicator helper. Title clicks go the other
            // way by setting currentItem, which then fires this callback.
            viewPager.registerOnPageChangeCallback(PageChangeCallback(helper))
        }

        binding.back.setOnClickListener { finish() }
    }

    fun createPagerAdapter(): TabPagerAdapter {
        return TabPagerAdapter(supportFragmentManager, lifecycle, titles)
    }

    class PageChangeCallback(private val helper: qv.a_2) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            helper.h(position, false)
        }
    }

    fun createNavigator(): CommonNavigator {
        return CommonNavigator(this).apply {
            adapter = object : tv.a_2() {
                override fun c(context: Context, position: Int): ColorTransitionPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        textSize = 14f
                        selectedColor = q4.a_2.c(context, R.color.color_000000)
                        normalColor = q4.a_2.c(context, R.color.color_4A000000)
                        text = titles[position]
                        setOnClickListener {
                            // Selecting the page here also triggers PageChangeCallback, so the
                            // indicator follows clicks as well as swipes.
                            binding.viewPager.currentItem = position
                        }
                    }
                }

                override fun a(): Int {
                    return titles.size
                }

                override fun b(context: Context?): tv.c_2 {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 4f
                        // Throws if called with a null context.
                        setColors(q4.a_2.c(context!!, R.color.color_FF9328))
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        roundRadius = 4f
                    }
                }
            }
        }
    }
}
