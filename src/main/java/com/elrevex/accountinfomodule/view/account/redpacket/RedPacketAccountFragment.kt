/*
 * Shows a red-packet account balance with a withdraw button above two swipeable tabs for income
 * and withdrawal records. initView attaches the child fragments to a ViewPager and binds a
 * MagicIndicator tab strip to it. initData creates the view model and observes its error and
 * account LiveData. onResume asks it to reload account info, and each result updates the balance
 * text. The withdraw button reads the latest account value from that same view model, so it has no
 * effect while viewModel or its value is still null.
 */
package com.elrevex.accountinfomodule.view.account.redpacket

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountFragmentRedPacketAccountBinding
import com.elrevex.accountinfomodule.view.account.MyAccountPageAdapter
import com.elrevex.accountinfomodule.view.account.redpacket.income.RedPacketAccountIncomeFragment
import com.elrevex.accountinfomodule.view.account.redpacket.withdraw.RedPacketAccountWithdrawFragment
import com.elrevex.accountinfomodule.viewmodel.account.RedPacketAccountViewModel
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.widget.ScaleTransitionPagerTitleView
import com.valmelio.resourcelib.R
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

class RedPacketAccountFragment : BaseFragment<AccountFragmentRedPacketAccountBinding>() {

    /**
     * Titles are resolved from application resources when the fragment is constructed; their order
     * must match dataList, since both are indexed by the same page position.
     */
    private val tabList = arrayListOf(
        BaseApplication.getInstance().applicationContext
            .getResourceString(R.string.my_account_activity_tab_income),
        BaseApplication.getInstance().applicationContext
            .getResourceString(R.string.my_account_activity_tab_withdraw)
    )

    /**
     * Both child fragments are created once per instance, with income at index 0 and withdrawal at
     * index 1.
     */
    private val dataList = arrayListOf<BaseFragment<*>>(
        RedPacketAccountIncomeFragment.newInstance(),
        RedPacketAccountWithdrawFragment.newInstance()
    )

    private var pageAdapter: MyAccountPageAdapter<BaseFragment<*>>? = null
    private var viewModel: RedPacketAccountViewModel? = null

    override fun viewBinding(): AccountFragmentRedPacketAccountBinding {
        return AccountFragmentRedPacketAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        pageAdapter = MyAccountPageAdapter(childFragmentManager, dataList)
        mBinding.contentViewPager.adapter = pageAdapter
        // A limit equal to the page count (2) keeps both child pages alive, so switching tabs does
        // not recreate them.
        mBinding.contentViewPager.offscreenPageLimit = dataList.size
        initMagicIndicator()

        mBinding.btnWithDraw.setOnClickListener {
            // Uses the last account value the view model emitted; no network call happens on
            // click.
            viewModel?.userAccountEntity()?.value?.let { entity ->
                // Withdrawal needs a positive balance
                try {
                    // A balance of zero or below shows an error toast instead of opening the
                    // withdrawal screen. If the conversion throws, the error is only printed and
                    // the withdrawal screen still opens.
                    if (ValueOf.toDouble(entity.blindRedPacketUsable) <= 0.0) {
                        Toaster.show(
                            BaseApplication.getInstance().applicationContext
                                .getResourceString(R.string.my_account_activity_withdraw_err)
                        )
                        // Leaves only the let block, which skips the navigation below.
                        return@let
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Bundle().apply {
                    // The balance is passed on as the raw string from the entity, not the
                    // formatted text shown on screen.
                    putString("notExchangeRmb", entity.blindRedPacketUsable)
                    putString("type", "blindRedPacket")
                    openNewActivity("/OldProjectModule/WithDrawActivity", this)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[RedPacketAccountViewModel::class.java]
        // An error hides the loading view and shows its message as a toast.
        viewModel?.errorMsg()?.observe(this, Observer {
            hideLoadingView()
            Toaster.show(it)
        })
        viewModel?.userAccountEntity()?.observe(this, Observer {
            hideLoadingView()
            // A null balance is shown as "￥0".
            mBinding.tvBalance.text = "￥" + (it.blindRedPacketUsable?.formatNumber() ?: "0")
        })
    }

    override fun onResume() {
        super.onResume()
        // The reload is skipped while the fragment is not visible, for example when it is hidden
        // or its view is not attached.
        if (!isVisible) {
            return
        }
        // Refetches on every visible resume, so the balance is refreshed after returning from the
        // withdrawal activity.
        viewModel?.getAccountInfo()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(BaseApplication.getInstance().applicationContext)
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabList[index]
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title selects the matching page; the ViewPagerHelper binding then
                // moves the indicator.
                simplePagerTitleView.setOnClickListener {
                    mBinding.contentViewPager.currentItem = index
                }
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 20.0), 0, UIUtil.dip2px(context, 20.0), 0)
                // Unselected titles shrink to 90% of their size and grow back as they become
                // selected.
                simplePagerTitleView.minScale = 0.9f
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.xOffset = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#FFCB38"))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the tab strip so that the titles and
        // the line follow swipes.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.contentViewPager)
    }

    companion object {
        /**
         * Takes no arguments; all state is built inside the fragment.
         */
        fun getInstance() = RedPacketAccountFragment()
    }
}
