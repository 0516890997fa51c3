/*
 * Shows an account screen with a balance header above two swipeable history pages, each with a tab
 * title. initView wires up the back button, the pager and the tab strip; initData gets the view
 * model and observes its error and account LiveData. onResume and refreshBalance both call
 * getAccountInfo, and the result arrives through the userAccountEntity observer, which hides the
 * loading view and fills in the balance and card text. tabList and dataList are parallel lists:
 * tab i selects page i, so their order and length must match.
 */
package com.elrevex.accountinfomodule.view.yibao.account

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityYiBaoAccountBinding
import com.elrevex.accountinfomodule.view.account.MyAccountPageAdapter
import com.elrevex.accountinfomodule.view.yibao.account.tab.resale.ResaleHistoryFragment
import com.elrevex.accountinfomodule.view.yibao.account.tab.settlement.SettlementHistoryFragment
import com.elrevex.accountinfomodule.viewmodel.yibao.YiBaoAccountViewModel
import com.valmelio.businessmudule.widget.ScaleTransitionPagerTitleView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.formatNumber
import com.valmelio.resourcelib.ext.getResourceString
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.content.Context

class YiBaoAccountActivity : BaseActivity<AccountActivityYiBaoAccountBinding>() {

    private var viewModel: YiBaoAccountViewModel? = null

    private var pageAdapter: MyAccountPageAdapter<BaseFragment<*>>? = null
    /**
     * Titles are read through the application context when the activity is constructed, in the
     * same order as the fragments in dataList.
     */
    private var tabList = arrayListOf<String>(getResourceString(BaseApplication.getInstance().applicationContext, R.string.yibao_account_activity_tab_zs),getResourceString(BaseApplication.getInstance().applicationContext, R.string.yibao_account_activity_tab_js))
    /**
     * Each activity instance creates its own two fragments once, and the index of each one pairs
     * it with the matching title in tabList.
     */
    private var dataList = arrayListOf<BaseFragment<*>>(ResaleHistoryFragment.newInstance(),SettlementHistoryFragment.newInstance())

    override fun viewBinding(): AccountActivityYiBaoAccountBinding {
        return AccountActivityYiBaoAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {

        mBinding.btnBack.setOnClickListener {
            finish()
        }

        pageAdapter = MyAccountPageAdapter(supportFragmentManager,dataList)
        mBinding.contentViewPager.adapter = pageAdapter
        // Setting the limit to the page count keeps both pages around while the other one is
        // shown, so switching tabs does not rebuild them.
        mBinding.contentViewPager.offscreenPageLimit = dataList.size

        initMagicIndicator()

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // onResume and refreshBalance call through viewModel?, so any request made before this
        // assignment is silently skipped.
        viewModel = ViewModelProvider(this)[YiBaoAccountViewModel::class.java]
        viewModel?.errorMsg?.observe(
            this
        ) {
            // On failure the loading view is hidden and the error message is shown as a toast, so
            // the spinner does not hang.
            hideLoadingView()
            Toaster.show(it)
        }
        viewModel?.userAccountEntity?.observe(
            this
        ) { entity ->
            hideLoadingView()
            // A null balance shows as "￥0"; otherwise the value is formatted with formatNumber.
            mBinding.tvBalance.text = "￥"+(entity.totalAccountBalance?.formatNumber()?:"0")
            var bank = ""

            // Only the last four digits of the bound card are shown
            if (!TextUtils.isEmpty(entity.bankCardNo)
                    && (entity.bankCardNo?.length ?: 0) >= 4) {
                // For a 16-character card number the substring starts at index 12 and keeps the
                // last four characters. Numbers shorter than four characters leave bank empty.
                bank = entity.bankCardNo?.substring((entity.bankCardNo?.length ?: 0) - 4) ?: ""
            }

            // With an empty bank the format argument is an empty string, so the card line is left
            // out; otherwise a newline, a masked prefix and the four digits are appended.
            mBinding.tvBalanceDes.text = String.format(getResourceString(applicationContext,R.string.yibao_account_activity_balance_des),if (TextUtils.isEmpty(bank)) "" else "\n绑定结算银行卡：**** **** **** "+bank)

        }
    }


    override fun onResume() {
        super.onResume()
        // Requests the account data again each time the screen comes back to the foreground, so
        // the balance reflects changes made elsewhere.
        viewModel?.getAccountInfo()
    }

    /**
     * Public way to re-request account data outside the lifecycle, with the same call as onResume.
     */
    fun refreshBalance(){
        viewModel?.getAccountInfo()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(
            BaseApplication.getInstance().applicationContext
        )
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabList[index]
                colorTransitionPagerTitleView.textSize = 17f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title jumps the pager to that title's index.
                colorTransitionPagerTitleView.setOnClickListener { mBinding.contentViewPager.currentItem = index }
                colorTransitionPagerTitleView.setPadding(
                    UIUtil.dip2px(context, 10.0),
                    0,
                    UIUtil.dip2px(context, 10.0),
                    0
                )
                colorTransitionPagerTitleView.minScale = 0.9f


                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.yOffset = 0f
                // The horizontal offset narrows the underline on both sides relative to the title
                // width.
                indicator.xOffset = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#FFCB38"))
                return indicator
            }

        }
        mBinding.tabLayout.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the tab strip. Without it,
        // the underline and title colors would not follow swipes.
        ViewPagerHelper.bind(
            mBinding.tabLayout,
            mBinding.contentViewPager
        )
    }
}
