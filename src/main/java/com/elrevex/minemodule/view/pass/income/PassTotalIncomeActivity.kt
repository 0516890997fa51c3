/*
 * Hosts a two-tab pager for one specialId: it reads the id from the launch extras, builds an
 * income-and-recommendation page and a share-ranking page with that id, and links the tab strip to
 * the pager.
 */
package com.elrevex.minemodule.view.pass.income

import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.ActivityPassTotalIncomeBinding
import pager.TabFragmentAdapter

class PassTotalIncomeActivity : BaseActivity<ActivityPassTotalIncomeBinding>() {
    private var specialId = ""
    private val tabTitles= arrayListOf("收益及推荐","推荐官销售排名")
    private lateinit var pagerAdapter:TabFragmentAdapter<BaseFragment<*>>
    private val fragments = ArrayList<BaseFragment<*>>()

    override fun createBinding(): ActivityPassTotalIncomeBinding {
        return ActivityPassTotalIncomeBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        intent?.extras?.apply {
            // Falls back to an empty id when the extra is missing, and both pages still receive
            // it.
            specialId = getString("specialId","")
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Page order must match tabTitles, because the tab strip pairs titles and pages by index.
        fragments.add(IncomeAndRecommendFragment.newInstance(specialId))
        fragments.add(ShareWayFragment.newInstance(specialId))
        pagerAdapter = TabFragmentAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // Set to the page count, 2, so neither page lies beyond the offscreen limit.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles)
        return true
    }

    override fun initData() {

    }
}
