/*
 * Shows a balance above a nested two-page pager of income and withdraw fragments, with its own tab
 * strip. initView wires the pager, the strip and the withdraw button. initData creates the
 * ViewModel and observes its error and account LiveData, which either fill the balance text or
 * show a toast. onResume asks the ViewModel to reload account info, and the withdraw button reads
 * the last loaded account value, so both depend on initData having set viewModel.
 */
package com.elrevex.accountinfomodule.view.account.recommend

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider

import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountFragmentRecommendIncomeAccountBinding
import com.elrevex.accountinfomodule.entity.AccountInfoEntity
import com.elrevex.accountinfomodule.view.account.MyAccountPageAdapter
import com.elrevex.accountinfomodule.view.account.recommend.income.RecommendAccountIncomeFragment
import com.elrevex.accountinfomodule.view.account.recommend.withdraw.RecommendAccountWithdrawFragment
import com.elrevex.accountinfomodule.viewmodel.account.RecommendIncomeAccountViewModel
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
import com.valmelio.resourcelib.R

/**
 * 推荐收益
 */
class RecommendIncomeAccountFragment : BaseFragment<AccountFragmentRecommendIncomeAccountBinding>() {

    private lateinit var pageAdapter: MyAccountPageAdapter<BaseFragment<*>>
    /**
     * Stays null until initData runs. Every use goes through a safe call, so any call made before
     * then does nothing.
     */
    private var viewModel: RecommendIncomeAccountViewModel? = null

    /**
     * Resolved when the fragment object is constructed, using the application context. The order
     * must match dataList because tab index and page index are the same.
     */
    private var tabList = arrayListOf<String>(
        getResourceString(
            BaseApplication.getInstance().applicationContext,
            R.string.my_account_activity_tab_income
        ),
        getResourceString(
            BaseApplication.getInstance().applicationContext,
            R.string.my_account_activity_tab_withdraw
        )
    )

    /**
     * Created with each new instance of this fragment, so every instance owns its own child pages.
     */
    private var dataList: ArrayList<BaseFragment<*>> = arrayListOf(
        RecommendAccountIncomeFragment.newInstance(),
        RecommendAccountWithdrawFragment.newInstance()
    )

    override fun viewBinding(): AccountFragmentRecommendIncomeAccountBinding {
        return AccountFragmentRecommendIncomeAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Uses childFragmentManager because these pages are nested inside this fragment rather
        // than added directly to the activity.
        pageAdapter = MyAccountPageAdapter(
            childFragmentManager,
            dataList
        )
        mBinding.contentViewPager.adapter = pageAdapter
        mBinding.contentViewPager.offscreenPageLimit = dataList.size
        initMagicIndicator()
        mBinding.btnWithDraw.setOnClickListener { onBtnWithDrawClickListener(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this).get(RecommendIncomeAccountViewModel::class.java)
        // Any error hides the loading view and shows the message as a toast.
        viewModel?.errorMsg()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }

        viewModel?.userAccountEntity()?.observe(this) {
            hideLoadingView()
            // A null usable amount shows as ￥0. Otherwise the value goes through formatNumber, and
            // the currency sign is put in front of the result.
            mBinding.tvBalance.text = "￥" + (it.tuijianguan_usable?.formatNumber() ?: "0")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when Fragment.isVisible reports true. Otherwise the shown balance stays as
        // it was last loaded.
        if (!this.isVisible) {
            return
        }
        viewModel?.getAccountInfo()
    }

    private fun onBtnWithDrawClickListener(view: View) {
        // Uses the last value delivered to the LiveData. Before the first load it is null, and the
        // tap does nothing.
        val entity: AccountInfoEntity? = viewModel?.userAccountEntity()?.value
        if (entity != null) {
            try {
                // A usable amount of zero or less shows a toast and stops here instead of opening
                // the withdraw screen.
                if (ValueOf.toDouble(entity.tuijianguan_usable) <= 0) {
                    Toaster.show(
                        getResourceString(
                            BaseApplication.getInstance().applicationContext,
                            R.string.my_account_activity_withdraw_err
                        )
                    )
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bundle = Bundle()
            // The amount is passed on as its original string, with type fixed to "tuijian".
            bundle.putString("notExchangeRmb", entity.tuijianguan_usable)
            bundle.putString("type", "tuijian")
            openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
        }
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(BaseApplication.getInstance().applicationContext)
        // Uses the same pivot, interpolators and indicator styling as the activity's strip. Titles
        // here are 17sp with 20dp of padding on each side.
        commonNavigator.setScrollPivotX(0.8f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    text = tabList[index]
                    textSize = 17f
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#333333")
                    // Tapping a title switches the nested pager to that index.
                    setOnClickListener {
                        mBinding.contentViewPager.currentItem = index
                    }
                    setPadding(UIUtil.dip2px(context, 20.0), 0, UIUtil.dip2px(context, 20.0), 0)
                    minScale = 0.9f
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                    xOffset = UIUtil.dip2px(context, 30.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(Color.parseColor("#FFCB38"))
                }
            }
        }
        mBinding.tabLayout.navigator = commonNavigator
        // Binding after the navigator is set keeps the strip in step with swipes on the nested
        // pager.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.contentViewPager)
    }

    companion object {
        /**
         * Returns a new fragment with no arguments on each call.
         */
        fun getInstance(): RecommendIncomeAccountFragment {
            return RecommendIncomeAccountFragment()
        }
    }
}
