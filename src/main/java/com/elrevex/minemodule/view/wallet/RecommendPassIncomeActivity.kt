/*
 * Hosts two pass-list pages in a ViewPager2 and keeps the two tab views' selected state in step
 * with the page being shown. setupViews fills the fragments list in a fixed order: a
 * MyRecommendPassFragment at index 0 and a RecommendAllPassFragment at index 1. The touch handler,
 * the result handler and switchTab all cast by index, so they depend on that order. A returned
 * intent with needRefreshData set to true makes both pages reload from the top. The wallet info
 * view opens the income screen.
 */
package com.elrevex.minemodule.view.wallet

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.minemodule.view.recommend.MyRecommendPassFragment
import com.elrevex.minemodule.view.recommend.RecommendAllPassFragment
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.databinding.ActivityRecommendPassIncomeBinding
import com.valmelio.resourcelib.adapter.CommonPageAdapter
import com.elrevex.minemodule.viewmodel.RecommendPassIncomeViewModel

class RecommendPassIncomeActivity : BaseActivity<ActivityRecommendPassIncomeBinding>() {

    /**
     * Filled only in setupViews. Each cast elsewhere in the class relies on its index order.
     */
    private var fragments = ArrayList<BaseFragment<*>>()
    private lateinit var pagerAdapter: CommonPageAdapter<BaseFragment<*>>

    private lateinit var viewModel: RecommendPassIncomeViewModel

    override fun createBinding(): ActivityRecommendPassIncomeBinding {
        return ActivityRecommendPassIncomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[RecommendPassIncomeViewModel::class.java]
    }

    override fun setupViews(): Boolean {
        mBinding.appBar.targetElevation = 0f
        // Runs on intercepted touches, after setupViews has filled the list. Each touch stops
        // scrolling in both pages.
        mBinding.touchLayout.setOnInterceptTouchListener{
            (fragments[0] as MyRecommendPassFragment).stopScrolling()
            (fragments[1] as RecommendAllPassFragment).stopScrolling()
        }
        mBinding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        mBinding.backButton.setOnClickListener {
            onCloseClicked(it)
        }

        fragments.add(MyRecommendPassFragment.newInstance())
        fragments.add(RecommendAllPassFragment.newInstance())

        pagerAdapter = CommonPageAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps both pages built next to the shown one, rather
        // than only the visible page.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // There are only two pages, so any position other than 0 marks the all tab as
                // selected.
                mBinding.tabRecommend.isSelected = position == 0
                mBinding.tabAll.isSelected = position != 0
            }
        })

        mBinding.tabRecommend.setOnClickListener {
            onRecommendTabClicked(it)
        }

        mBinding.tabAll.setOnClickListener {
            onAllTabClicked(it)
        }

        mBinding.walletInfo.setOnClickListener {
            onWalletInfoClicked(it)
        }

        mBinding.description.text = "推荐你喜欢的PASS，当其他用户通过你分享的购买链接成功购买后你将获得相应的现金红包奖励。"

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent gives null here, which fails the check below the same way false does.
        val needRefreshData = data?.getBooleanExtra("needRefreshData", false)
        if (needRefreshData != true) {
            return
        }
        (fragments[0] as MyRecommendPassFragment).reloadFromTop()
        (fragments[1] as RecommendAllPassFragment).reloadFromTop()
    }

    /**
     * Ignores positions outside 0..1 and scrolls with animation, reloading only page 0 from the
     * top. For example, switchTab(1) just shows the second page, and switchTab(2) does nothing.
     */
    fun switchTab(position: Int) {
        if (position < 0 || position > 1) {
            return
        }
        mBinding.viewPager.setCurrentItem(position, true)
        if (position == 0) {
            (fragments[0] as MyRecommendPassFragment).reloadFromTop()
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onCloseClicked(view: View) {
        finish()
    }

    fun onRecommendTabClicked(view: View) {
        // The currentItem setter scrolls smoothly and fires onPageSelected, which updates the
        // selected state of both tabs.
        mBinding.viewPager.currentItem = 0
    }

    fun onAllTabClicked(view: View) {
        mBinding.viewPager.currentItem = 1
    }

    fun onWalletInfoClicked(view: View) {
        openNewActivity("/MineModule/WalletInfoPageActivity")
    }
}
