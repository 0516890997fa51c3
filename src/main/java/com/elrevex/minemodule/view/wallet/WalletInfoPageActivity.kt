/*
 * Shows two income pages in a ViewPager2 that is tied to a tab layout, one title per page. The
 * screen opens on the page at index 1.
 */
package com.elrevex.minemodule.view.wallet

import android.view.View
import com.elrevex.minemodule.view.wallet.newsubpage.SubRecommendIncomeFragment
import com.elrevex.minemodule.view.wallet.newsubpage.SubResaleIncomeFragment
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.databinding.MineActivityWalletInfoPageBinding
import com.valmelio.resourcelib.adapter.CommonPageAdapter

class WalletInfoPageActivity : BaseActivity<MineActivityWalletInfoPageBinding>() {
    private var fragments = ArrayList<BaseFragment<*>>()
    private lateinit var pagerAdapter: CommonPageAdapter<BaseFragment<*>>

    /**
     * Titles are matched to pages by index, so their order must follow the fragments list.
     */
    private var tabTitles = arrayListOf(
        "推荐收益",
        "转售收益"
    )

    override fun createBinding(): MineActivityWalletInfoPageBinding {
        return MineActivityWalletInfoPageBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        fragments.add(SubRecommendIncomeFragment.newInstance())
        fragments.add(SubResaleIncomeFragment.newInstance())

        pagerAdapter = CommonPageAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps both income pages built, not only the one shown.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles.toTypedArray())
        // Opens on the page at index 1 without the scroll animation.
        mBinding.viewPager.setCurrentItem(1, false)

        return true
    }

    fun onBackClicked(view: View) {
        finish()
    }
}
