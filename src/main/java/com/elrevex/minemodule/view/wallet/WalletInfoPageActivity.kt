package com.elrevex.minemodule.view.wallet

import android.view.View
import com.elrevex.minemodule.view.wallet.newsubpage.SubRecommendIncomeFragment
import com.elrevex.minemodule.view.wallet.newsubpage.SubResaleIncomeFragment
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.ActivityWalletInfoPageBinding
import pager.TabFragmentAdapter

class WalletInfoPageActivity : BaseActivity<ActivityWalletInfoPageBinding>() {
    private var fragments = ArrayList<BaseFragment<*>>()
    private lateinit var pagerAdapter: TabFragmentAdapter<BaseFragment<*>>

    /**
     * Titles match the fragments added in initView by index: 0 is recommend income and 1 is resale
     * income.
     */
    private var tabTitles = arrayListOf(
        "推荐收益",
        "转售收益"
    )

    override fun createBinding(): ActivityWalletInfoPageBinding {
        return ActivityWalletInfoPageBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(): Boolean {
        getBinding().backButton.setOnClickListener {
            onBackClicked(it)
        }

        fragments.add(SubRecommendIncomeFragment.newInstance())
        fragments.add(SubResaleIncomeFragment.newInstance())

        pagerAdapter = TabFragmentAdapter(this, fragments)
        getBinding().viewPager.adapter = pagerAdapter
        getBinding().viewPager.offscreenPageLimit = fragments.size
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles)
        // Opens on the resale page without animation. This is set after the adapter and tab layout
        // are attached.
        getBinding().viewPager.setCurrentItem(1, false)

        return true
    }

    fun onBackClicked(view: View) {
        finish()
    }
}
