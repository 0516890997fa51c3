package com.elrevex.minemodule.view.order

import android.util.SparseArray
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.OrderListBinding
import viewpager.AlbumInfoPagerAdapter

class OrderListActivity : BaseActivity<OrderListBinding>() {
    override fun inflateBinding(): OrderListBinding {
        return OrderListBinding.inflate(layoutInflater)
    }

    var pagerAdapter: AlbumInfoPagerAdapter<BaseFragment<*>>? = null
    /**
     * Key 0 matches the index of the only title in tabTitles, so the tab and the fragment stay
     * paired.
     */
    var fragments = SparseArray<BaseFragment<*>>()
    var tabTitles = arrayOf("其他")

    override fun initView(): Boolean {
        binding.backButton.setOnClickListener(this::onBackClick)
        fragments.put(0, CustomOrderFragment.newInstance())
        pagerAdapter =
            AlbumInfoPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithTitles(
            binding.viewPager,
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
