/*
 * Builds pages of AmberListFragment from the tab list published by AmberTabViewModel, then puts an
 * auction home fragment, obtained through ARouter, in front of them under its own tab. The pager
 * opens on index 1, which is the first tab that came from the view model. Unlike
 * TabAmberListFragment, it does not touch the video player and does not track whether it is
 * hidden. It creates its view model in initData, just before observing it.
 */
package com.elrevex.ambermodule.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmelio.logicroutermodule.LogicRouter
import com.elrevex.ambermodule.entity.AmberTabInfo
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.ambermodule.databinding.AmberFragmentTabAmberListBinding
import com.elrevex.ambermodule.adapter.CommonPagerAdapter
import com.elrevex.ambermodule.viewmodel.AmberTabViewModel
import com.alibaba.android.arouter.launcher.ARouter

class TabAmberListReversionFragment : BaseFragment<AmberFragmentTabAmberListBinding>() {

    /**
     * Typed as BaseFragment<*> so the auction fragment and the list pages can share one adapter.
     */
    private var pagerAdapter: CommonPagerAdapter<BaseFragment<*>>? = null
    private var viewModel: AmberTabViewModel? = null
    private val tabInfos = arrayListOf<AmberTabInfo>()
    private val tabNames = arrayListOf<String>()
    private val fragments = arrayListOf<BaseFragment<*>>()

    override fun initView() {
        mBinding.ivSearch.setOnClickListener(searchClickListener)
    }

    override fun initData() {
        // Must come before the observe call below, which reads viewModel.
        viewModel = ViewModelProvider(this).get(AmberTabViewModel::class.java)
        viewModel?.getTabList()?.observe(this, Observer { tabs ->
            tabInfos.clear()
            tabNames.clear()
            fragments.clear()
            tabInfos.addAll(tabs)
            for (tab in tabs) {
                val customClause = tab.customClause ?: ""
                // Pages are keyed by tab.name here, not by sort.
                fragments.add(AmberListFragment.newInstance(tab.name, customClause))
                tabNames.add(tab.name)
            }

            // 首位插入拍卖场页签
            tabInfos.add(0, AmberTabInfo("拍卖场"))
            // Inserting at 0 in all three lists keeps them aligned after the auction tab is added.
            tabNames.add(0, "拍卖场")
            // A fresh auction fragment is fetched on every emission.
            fragments.add(0, getAuctionHomeFragment())
            pagerAdapter = CommonPagerAdapter(this, fragments)
            mBinding.mViewPager.setAdapter(pagerAdapter)
            mBinding.mViewPager.setOffscreenPageLimit(fragments.size)
            mBinding.tabLayout.setViewPager(mBinding.mViewPager, tabNames.toTypedArray())
            if (tabNames.size > 0) {
                // Index 0 is the auction page, so 1 selects the first tab from the view model.
                mBinding.mViewPager.setCurrentItem(1, false)
            }
        })

        viewModel?.requestTabList(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )

        LogicRouter.asynExecute(
            "数据统计-埋点-统计页面访问", mapOf(
                "page" to "/AmberModule/TabAmberListFragment",
            )
        )
    }

    private val searchClickListener = View.OnClickListener {
        openNewActivity("/AmberModule/AmberSearchActivity")
    }

    private fun getAuctionHomeFragment(): BaseFragment<*> {
        // The cast throws if the route yields null or something that is not a BaseFragment.
        return ARouter.getInstance().build("/Auction/TabHomeFragment").navigation() as BaseFragment<*>
    }

    override fun createBinding(): AmberFragmentTabAmberListBinding =
        AmberFragmentTabAmberListBinding.inflate(layoutInflater)

}
