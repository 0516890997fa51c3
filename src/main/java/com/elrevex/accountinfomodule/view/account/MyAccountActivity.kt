/*
 * Hosts a two-page account screen: a ViewPager holding two fragment pages and a MagicIndicator tab
 * strip whose titles come from tabList. initView builds the fragments, hands them to
 * MyAccountPageAdapter and then calls initMagicIndicator, which binds the strip to the pager that
 * now has its adapter. Tab index and page index are shared, so tabList and the fragment list must
 * keep the same order and the same length.
 */
package com.elrevex.accountinfomodule.view.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.elrevex.accountinfomodule.databinding.AccountActivityMyAccountBinding
import com.elrevex.accountinfomodule.view.account.recommend.RecommendIncomeAccountFragment
import com.elrevex.accountinfomodule.view.account.redpacket.RedPacketAccountFragment
import com.valmelio.businessmudule.widget.ScaleTransitionPagerTitleView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.setViewPaddingStatus

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyAccountActivity : BaseActivity<AccountActivityMyAccountBinding>() {

    private lateinit var pageAdapter: MyAccountPageAdapter<BaseFragment<*>>
    /**
     * Built when the activity object is constructed, using the application-wide context, so
     * BaseApplication's instance must already exist. Entry 0 titles the first page and entry 1 the
     * second.
     */
    private var tabList = arrayListOf<String>(
        getResourceString(
            BaseApplication.getInstance().applicationContext,
            R.string.my_account_activity_tab_recommend_income
        ),
        getResourceString(
            BaseApplication.getInstance().applicationContext,
            R.string.my_account_activity_tab_red_packet_income
        )
    )

    override fun viewBinding(): AccountActivityMyAccountBinding {
        return AccountActivityMyAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // The order here fixes page positions 0 and 1 and must match tabList. The pager is given
        // these exact instances.
        val list = arrayListOf<BaseFragment<*>>(
            RecommendIncomeAccountFragment.getInstance(),
            RedPacketAccountFragment.getInstance()
        )
        pageAdapter = MyAccountPageAdapter(
            supportFragmentManager,
            list
        )
        mBinding.contentViewPager.adapter = pageAdapter
        // The limit equals the page count (2), so the page that is not shown stays alive and
        // switching tabs does not recreate either fragment.
        mBinding.contentViewPager.offscreenPageLimit = list.size
        initMagicIndicator()
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(applicationContext)
        // Sets the pivot CommonNavigator uses when scrolling the selected title into view.
        commonNavigator.setScrollPivotX(0.8f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    text = tabList[index]
                    textSize = 18f
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#333333")
                    // Tapping a title moves the pager to the same index. The indicator then
                    // follows through the binding made at the end of this method.
                    setOnClickListener {
                        mBinding.contentViewPager.currentItem = index
                    }
                    // Adds 12dp of padding on each side, converted to pixels for the current
                    // display density.
                    setPadding(UIUtil.dip2px(context, 12.0), 0, UIUtil.dip2px(context, 12.0), 0)
                    // Unselected titles shrink to 90% of full size and scale back up as they
                    // become selected.
                    minScale = 0.9f

                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                    // These offsets, the radius and the line height are all dp values converted to
                    // pixels before the indicator receives them.
                    xOffset = UIUtil.dip2px(context, 30.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(Color.parseColor("#FFCB38"))
                }
            }
        }
        mBinding.tabLayout.navigator = commonNavigator
        // Forwards pager scroll and selection events to the strip, so the indicator line and the
        // title scaling follow swipes as well as taps.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.contentViewPager)
    }
}
