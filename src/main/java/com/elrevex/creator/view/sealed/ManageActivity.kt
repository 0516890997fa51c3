/*
 * Tabbed management screen that pairs a MagicIndicator tab strip with a ViewPager2, both driven by
 * the titles list. initData reads the id extra into sourceId before setupIndicatorAndPager builds
 * the pager adapter, so the pages are created with that id. Tab clicks set the pager's current
 * item, and page selections flow back to the strip through IndicatorPageListener and a
 * FragmentContainerHelper.
 */
package com.elrevex.creator.view.sealed

import android.content.Context
import android.view.animation.LinearInterpolator
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.valmelio.creator.databinding.ActivityManageBinding
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class ManageActivity : BaseActivity<ActivityManageBinding>() {
    private var titles = listOf(
        "基础信息", "PASS订阅"
    )

    /**
     * Stays empty until initData copies the id extra. It must be set before createPagerAdapter
     * runs, because the value is handed to ManagePagerAdapter when it is built.
     */
    private var sourceId = ""

    fun isToolbarVisible() = false

    private fun createPagerAdapter() = ManagePagerAdapter(
        supportFragmentManager,
        lifecycle,
        titles,
        sourceId
    )

    /**
     * The navigator's count, titles and indicator all come from the titles list. A tab is added or
     * removed by editing that list.
     */
    private fun createNavigator(): CommonNavigator {
        val commonNavigator = CommonNavigator(this)
        // 导航适配器：提供标签标题、指示器与标签数量
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // 1. 定义指示器（插在两个标题下面的线）
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight = 4f // 线的高度 (px)
                    setColors(ContextCompat.getColor(context!!, R.color.color_FF9328)) // 线的颜色
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT // 线的宽度模式：匹配内容
                    roundRadius = 4f // 圆角
                }
            }

            // 2. 定义标题 View（每个标签的样式和点击行为）
            override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    textSize = 14f // 文字大小 (sp)
                    selectedColor = ContextCompat.getColor(context, R.color.color_000000) // 选中字体颜色
                    normalColor = ContextCompat.getColor(context, R.color.color_4A000000) // 未选中字体颜色
                    // index runs from 0 to below titles.size, the count returned by getCount().
                    this.text = titles[index] // 设置文字

                    // 配置点击事件：点击标签时 ViewPager 切换页面
                    setOnClickListener {
                        // The tab index is used directly as the pager position, so the titles
                        // order must match the page order in ManagePagerAdapter.
                        mBinding.viewPager.currentItem = index
                    }
                }
            }

            // 3. 定义标签数量
            override fun getCount(): Int {
                return titles.size
            }
        }
        return commonNavigator
    }

    private fun setupIndicatorAndPager() {

        val magicIndicator = mBinding.magicIndicator
        val commonNavigator = createNavigator()
        commonNavigator.isAdjustMode = true // 标签等分屏幕宽度
        // The navigator is attached before the helper wraps the indicator, so selections routed
        // through the helper reach the configured tabs.
        magicIndicator.navigator = commonNavigator
        // 绑定 MagicIndicator 和 ViewPager，使滑动 ViewPager 时指示器跟随动画

        // 设置指示器切换动画的插值器与时长
        val indicatorHelper = FragmentContainerHelper(magicIndicator)
        indicatorHelper.setInterpolator(LinearInterpolator())
        indicatorHelper.setDuration(200)


        val viewPager = mBinding.viewPager
        viewPager.offscreenPageLimit = 3 // 预加载页数
        viewPager.adapter = createPagerAdapter()


        // Only page selections are forwarded, including those caused by a tab click setting
        // currentItem. Drag offsets are not passed on, so the strip changes when a page settles as
        // selected.
        viewPager.registerOnPageChangeCallback(IndicatorPageListener(indicatorHelper))
    }

    override fun initData() {
        // This must run before setupIndicatorAndPager, since the adapter reads sourceId only once.
        // A missing extra leaves the id as an empty string.
        sourceId = intent.getStringExtra("id") ?: ""
        setupIndicatorAndPager()

        mBinding.backButton.setOnClickListener { finish() }
    }

    override fun getStatusBarStyle(): Pair<Boolean, Boolean> {
        return Pair(first = true, second = true)
    }

    override fun createBinding() = ActivityManageBinding.inflate(layoutInflater)


}
