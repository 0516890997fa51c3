/*
 * Shows two follow lists as tabs. setupViews creates FocusOnListFragment pages 0 and 1 and the
 * adapter, and initData attaches that adapter to the pager and tab strip, so setupViews must run
 * first.
 */
package com.elrevex.minemodule.view

import com.elrevex.minemodule.adapter.CardPagerAdapter
import android.util.SparseArray
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.databinding.MineActivityFocusOnBinding

class FocusOnActivity : BaseActivity<MineActivityFocusOnBinding>() {
    /**
     * Titles match pages by index, so their order must follow the keys put into fragments.
     */
    private var tabTitles: Array<String> = arrayOf("艺术家",
        "用户")
    private var fragments: SparseArray<BaseFragment<*>> = SparseArray()
    private var pagerAdapter: CardPagerAdapter<*>? = null

    override fun setupViews(): Boolean {
        mBinding.backBtn.setOnClickListener(this::onBackClick)
        fragments.put(0, FocusOnListFragment.newInstance(0))
        fragments.put(1, FocusOnListFragment.newInstance(1))
        pagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        return true
    }

    override fun initData() {
        mBinding.viewPager.adapter = pagerAdapter
        // A limit of 5 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun createBinding(): MineActivityFocusOnBinding {
        return MineActivityFocusOnBinding.inflate(layoutInflater)
    }

    fun getTitleBarId(): Int {
        return -1
    }
}
