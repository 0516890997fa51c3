/*
 * Hosts two tab pages, both built with the specialId from the launching intent, in a ViewPager
 * bound to a tab layout. The title list and the fragment list are matched by index.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.MineActivityPassTotalIncomeBinding
import com.valmelio.resourcelib.adapter.CommonPageAdapter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseFragment

/**
 * 过发售奖励
 */
class PassTotalIncomeActivity : BaseActivity<MineActivityPassTotalIncomeBinding>() {

    override fun viewBinding(): MineActivityPassTotalIncomeBinding {
        return MineActivityPassTotalIncomeBinding.inflate(layoutInflater)
    }

    private var pageAdapter: CommonPageAdapter<BaseFragment<*>>? = null
    private var specialId = ""
    private val titleDisplayList = arrayListOf("收益及推荐", "推荐官销售排名")
    private val fragments = arrayListOf<BaseFragment<*>>()
    override fun initView(savedInstanceState: Bundle?): Boolean {
        // If the extras or the key are missing, specialId is an empty string.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }
        fragments.add(IncomeAndRecommendFragment.getInstance(specialId))
        fragments.add(ShareWayFragment.getInstance(specialId))
        pageAdapter = CommonPageAdapter(this, fragments)
        mBinding.mViewPager.adapter = pageAdapter
        // A limit equal to the page count keeps both pages from being torn down when tabs are
        // switched, so the fragments keep their loaded data.
        mBinding.mViewPager.offscreenPageLimit = fragments.size
        // Titles are assigned to pages by position, so both lists must keep the same order and
        // length.
        mBinding.tabLayout.setViewPager(mBinding.mViewPager, titleDisplayList.toTypedArray())
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
