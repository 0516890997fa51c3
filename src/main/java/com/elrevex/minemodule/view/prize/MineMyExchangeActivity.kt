/*
 * Shows two tabs of exchange records in a view pager, with a back button that closes the screen.
 * setupViews puts the two fragments into a SparseArray under keys 0 and 1 and passes them to
 * CardPagerAdapter. It then binds the tab layout to the pager with one title per key.
 */
package com.elrevex.minemodule.view.prize

import android.util.SparseArray
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.adapter.CardPagerAdapter
import com.elrevex.minemodule.databinding.MineMyExchangeBinding

class MineMyExchangeActivity : BaseActivity<MineMyExchangeBinding>() {

    private var pagerAdapter: CardPagerAdapter<BaseFragment<*>>? = null
    /**
     * Keys are tab positions, so each key must match the index of its title in tabTitles.
     */
    private var fragments = SparseArray<BaseFragment<*>>()
    private var tabTitles = arrayOf("实物奖品", "积分兑换")

    override fun createBinding(): MineMyExchangeBinding {
        return MineMyExchangeBinding.inflate(layoutInflater)
    }

    fun getLayoutId(): Int {
        return -1
    }

    override fun initData() {

    }

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener {
            this@MineMyExchangeActivity.finish()
        }
        fragments.put(0, RealPrizeFragment.newInstance())
        fragments.put(1, SubMineMyExchangeFragment.newInstance())
        // The pager needs its adapter before setViewPager runs, because the tab strip builds its
        // tabs from the pager.
        pagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles)

        return true
    }
}
