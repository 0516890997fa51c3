package com.elrevex.minemodule.view

import adapter.CardPagerAdapter
import android.util.SparseArray
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.ActivityFocusOnBinding

class FocusOnActivity : BaseActivity<ActivityFocusOnBinding>() {
    /**
     * Title order must match the fragment keys: index 0 gets newInstance(0), and index 1 gets
     * newInstance(1).
     */
    private var tabTitles: Array<String> = arrayOf("艺术家",
        "用户")
    private var fragments: SparseArray<BaseFragment<*>> = SparseArray()
    private var pagerAdapter: CardPagerAdapter<*>? = null

    override fun initView(): Boolean {
        binding.backBtn.setOnClickListener(this::onBackClick)
        fragments.put(0, FocusOnListFragment.Factory.newInstance(0))
        fragments.put(1, FocusOnListFragment.Factory.newInstance(1))
        // Built here, but attached to the pager only in initData.
        pagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        return true
    }

    override fun initData() {
        binding.viewPager.adapter = pagerAdapter
        // With two pages, any limit of 1 or more keeps both pages alive. 5 behaves the same.
        binding.viewPager.offscreenPageLimit = 5
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun createBinding(): ActivityFocusOnBinding {
        return ActivityFocusOnBinding.inflate(layoutInflater)
    }

    override fun getTitleBarId(): Int {
        return -1
    }
}
