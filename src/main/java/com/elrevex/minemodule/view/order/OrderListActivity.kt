/*
 * Hosts the order list as a one-tab pager: a single CustomOrderFragment with the title "其他", plus
 * a back button that closes the screen.
 */
package com.elrevex.minemodule.view.order

import android.util.SparseArray
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.databinding.MineActivityOrderListBinding
import com.elrevex.minemodule.adapter.CardPagerAdapter

class OrderListActivity : BaseActivity<MineActivityOrderListBinding>() {
    override fun createBinding(): MineActivityOrderListBinding {
        return MineActivityOrderListBinding.inflate(layoutInflater)
    }

    var pagerAdapter: CardPagerAdapter<BaseFragment<*>>? = null
    /**
     * Key 0 pairs with the only entry in tabTitles. Adding a page needs both a new key and a
     * matching title.
     */
    var fragments = SparseArray<BaseFragment<*>>()
    var tabTitles = arrayOf("其他")

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener(this::onBackClick)
        fragments.put(0, CustomOrderFragment.newInstance())
        pagerAdapter =
            CardPagerAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // The tab strip takes its labels from tabTitles, one for each pager page.
        mBinding.tabLayout.setViewPager(
            mBinding.viewPager,
            tabTitles
        )
        return true
    }

    override fun initData() {
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
