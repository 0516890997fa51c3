/*
 * Shows the seller's usable balance and hosts two child pages, income and withdrawal, in a
 * ViewPager with a tab strip above it. Tab titles and child fragments are built when the object is
 * constructed, wired to the pager in initView, and paired by index. initData subscribes to the
 * view model's error and account streams, and onResume asks the view model to fetch the account,
 * whose result lands in the balance text. The withdraw button reads the most recently delivered
 * account value instead of fetching again.
 */
package com.elrevex.accountinfomodule.view.account.sell

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountFragmentSellIncomeAccountBinding
import com.elrevex.accountinfomodule.view.account.MyAccountPageAdapter
import com.elrevex.accountinfomodule.view.account.sell.income.MyAccountTabIncomeFragment
import com.elrevex.accountinfomodule.view.account.sell.withdraw.MyAccountTabWithDrawFragment
import com.elrevex.accountinfomodule.viewmodel.account.SellIncomeAccountViewModel
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.widget.ScaleTransitionPagerTitleView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.formatNumber
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SellIncomeAccountFragment :
    BaseFragment<AccountFragmentSellIncomeAccountBinding>() {
    /**
     * Built in initView from dataList, so dataList must already be filled by the init block.
     */
    private var pageAdapter: MyAccountPageAdapter<BaseFragment<*>>? = null
    private var viewModel: SellIncomeAccountViewModel? = null
    /**
     * Tab titles, parallel to dataList: the title at index i labels page i, so both lists must
     * keep the same length and order.
     */
    private var tabList: ArrayList<String?>? = null
    private var dataList: ArrayList<BaseFragment<*>>? = null

    init {
        // The application context is used because a fragment is not yet attached to a context
        // while its constructor runs.
        tabList = arrayListOf(
            getResourceString(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.string.my_account_activity_tab_income
            ),
            getResourceString(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.string.my_account_activity_tab_withdraw
            )
        )
        dataList = arrayListOf(
            MyAccountTabIncomeFragment.newInstance(),
            MyAccountTabWithDrawFragment.newInstance()
        )
    }

    override fun viewBinding(): AccountFragmentSellIncomeAccountBinding {
        return AccountFragmentSellIncomeAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // childFragmentManager makes the income and withdrawal pages children of this fragment, so
        // their lifecycle follows it.
        pageAdapter = MyAccountPageAdapter(childFragmentManager, dataList!!)
        mBinding.contentViewPager.setAdapter(pageAdapter)
        // The limit equals the page count, currently 2, so neither page is destroyed when the user
        // switches tabs.
        mBinding.contentViewPager.setOffscreenPageLimit(dataList!!.size)
        initMagicIndicator()
        mBinding.btnWithDraw.setOnClickListener({
            onBtnWithDrawClickListener(it)
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        this.viewModel = ViewModelProvider(this).get(SellIncomeAccountViewModel::class.java)
        this.viewModel?.let {
            // Both observers hide the loading view, so the spinner is cleared whether the fetch
            // succeeds or fails.
            it.errorMsg()?.observe(this, { error_msg ->
                hideLoadingView()
                Toaster.show(error_msg)
            })
        }
        this.viewModel?.let {
            it.userAccountEntity()?.observe(this, { userAccountEntity ->
                hideLoadingView()
                // A null operate_usable shows "￥0"; otherwise the text is the formatted value with
                // the yuan sign in front.
                mBinding.tvBalance.text = "￥${userAccountEntity.operate_usable?.let {
                    formatNumber(it)
                } ?: "0"}"
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching happens only while the fragment is visible; the result reaches the screen
        // through the userAccountEntity observer.
        if (isVisible) {
            viewModel?.getAccountInfo()
        }
    }


    private fun onBtnWithDrawClickListener(view: View) {
        // Uses the last value the LiveData delivered; if no account has arrived yet, the click
        // does nothing.
        viewModel?.userAccountEntity()?.value?.let {
            try {
                // No usable balance: refuse the withdrawal
                val mAmount = ValueOf.toDouble(it.operate_usable)
                // A balance that parses to 0.0 or less shows the error toast and stops before any
                // navigation.
                if (mAmount <= 0) {
                    Toaster.show(
                        getResourceString(
                            BaseApplication.getInstance().applicationContext,
                            com.valmelio.resourcelib.R.string.my_account_activity_withdraw_err
                        )
                    )
                    return
                }

            } catch (e: Exception) {
                // If parsing throws, the trace is printed and execution continues to open the
                // withdrawal screen.
                e.printStackTrace()
            }

            val bundle = Bundle()
            // The balance is passed on as the raw string, not the parsed double, together with a
            // fixed type of "operate".
            bundle.putString("notExchangeRmb", it.operate_usable)
            bundle.putString("type", "operate")
            openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
        }

    }

    companion object {
        fun getInstance(): SellIncomeAccountFragment {
            return SellIncomeAccountFragment()
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(BaseApplication.getInstance().applicationContext)
        // Sets the point across the strip, as a fraction of its width, that the selected title is
        // scrolled toward.
        commonNavigator.setScrollPivotX(0.8f)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from tabList, while the pager's page count comes from
                // dataList, so the two must match.
                return tabList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabList!![index]
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title moves the pager to the same index; the reverse direction is
                // handled by ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(View.OnClickListener {
                    mBinding.contentViewPager.setCurrentItem(index)
                })
                val padding = UIUtil.dip2px(context, 20.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.minScale = 0.9f
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                // xOffset narrows the underline from both sides, so it is 60 dp shorter than the
                // title view.
                indicator.xOffset = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#FFCB38"))
                return indicator
            }
        })
        mBinding.tabLayout.setNavigator(commonNavigator)
        // Keeps the indicator and selected title in step with swipes and scroll offsets of the
        // pager.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.contentViewPager)
    }
}
