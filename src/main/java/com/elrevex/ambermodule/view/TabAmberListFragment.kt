/*
 * Shows the tab list from AmberTabViewModel as a ViewPager2 of SubAmberListFragment pages, with a
 * tab strip, a search button and a page-visit event. initView must run before initData, because it
 * creates the view model that initData observes. Each emission from the view model rebuilds the
 * tab lists, the adapter and the page callback. Page changes, start, pause and hide or show all go
 * through the shared VideoPlayerManager. The player is paused when the user leaves, and
 * loadCurrentFragment asks the visible page to load its content, but only while the fragment is
 * not hidden.
 */
package com.elrevex.ambermodule.view

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.valmelio.logicroutermodule.LogicRouter
import com.elrevex.ambermodule.entity.AmberTabInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.elrevex.ambermodule.databinding.AmberFragmentTabAmberListBinding
import com.elrevex.ambermodule.adapter.CommonPagerAdapter
import androidx.core.content.ContextCompat
import com.elrevex.ambermodule.viewmodel.AmberTabViewModel
import com.valmelio.resourcelib.utils.DisplayUtils

class TabAmberListFragment : BaseFragment<AmberFragmentTabAmberListBinding>() {
    /**
     * Replaced by a new adapter on every tab-list emission.
     */
    private var pagerAdapter: CommonPagerAdapter<SubAmberListFragment>? = null
    private var viewModel: AmberTabViewModel? = null
    /**
     * Holds the last value passed to onHiddenChanged; loadCurrentFragment does nothing while it is
     * true.
     */
    private var hidden = false
    /**
     * These three lists are filled together in tab order, so index i in fragments belongs to
     * tabInfos[i] and tabNames[i].
     */
    private val tabInfos = arrayListOf<AmberTabInfo>()
    private val tabNames = arrayListOf<String>()
    private val fragments = arrayListOf<SubAmberListFragment>()
    /**
     * Kept so the next emission can unregister it first; otherwise each update would add another
     * listener, and pause and load would run once per stale callback.
     */
    private var registeredPageCallback: ViewPager2.OnPageChangeCallback? = null

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initView() {
        // Returns early if the fragment is not attached; viewModel then stays null and the safe
        // calls in initData do nothing.
        val activity = activity ?: return
        mBinding.ivSearch.setColorFilter(
            ContextCompat.getColor(
                activity,
                R.color.color_FF9328
            )
        )
        // The status bar height is added to the existing top padding rather than replacing it, so
        // the title sits below the status bar, e.g. 16 plus 72 gives 88.
        val statusBarHeight = DisplayUtils.getStatusHeight(activity)
        mBinding.titleLayout.setPadding(
            0,
            mBinding.titleLayout.paddingTop + statusBarHeight, 0,
            0
        )
        mBinding.ivSearch.setOnClickListener(searchClickListener)
        viewModel = ViewModelProvider(this).get(AmberTabViewModel::class.java)
    }

    override fun initData() {
        // The observer is tied to this fragment's lifecycle, and each emission clears and rebuilds
        // every list.
        viewModel?.getTabList()?.observe(this, Observer { tabs ->
            tabInfos.clear()
            tabNames.clear()
            fragments.clear()
            tabInfos.addAll(tabs)
            for (tab in tabs) {
                // A null clause is passed as an empty string.
                val customClause = tab.customClause ?: ""
                fragments.add(SubAmberListFragment.newInstance(tab.sort, customClause))
                tabNames.add(tab.name)
            }

            pagerAdapter = CommonPagerAdapter(this, fragments)
            mBinding.mViewPager.setAdapter(pagerAdapter)
            // Setting the limit to the page count keeps every page retained rather than recreated
            // when swiping.
            mBinding.mViewPager.setOffscreenPageLimit(fragments.size)
            mBinding.tabLayout.setViewPager(mBinding.mViewPager, tabNames.toTypedArray())
            // Opens the second tab without animation, e.g. tabs [A, B, C] start on B.
            mBinding.mViewPager.setCurrentItem(1, false)
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    VideoPlayerManager.getInstance(requireContext()).pause()
                    loadCurrentFragment()
                }
            }
            // Drops the callback from the previous emission before adding the new one.
            registeredPageCallback?.let { mBinding.mViewPager.unregisterOnPageChangeCallback(it) }
            mBinding.mViewPager.registerOnPageChangeCallback(pageChangeCallback)
            registeredPageCallback = pageChangeCallback
        })

        // Empty strings are sent when there is no login info.
        viewModel?.requestTabList(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )

        // Sends the page-visit event with this page's route path once per initData.
        LogicRouter.asynExecute(
            "数据统计-埋点-统计页面访问", mapOf(
                "page" to "/AmberModule/TabAmberListFragment",
            )
        )

    }

    private val searchClickListener = View.OnClickListener {
        openNewActivity("/AmberModule/AmberSearchActivity")
    }

    /**
     * 加载当前展示fragment内容
     */
    fun loadCurrentFragment() {
        if (mBinding.mViewPager.currentItem < fragments.size - 1) {
            // The page is only asked to load its content while this fragment is visible.
            if (!hidden) {
                fragments[mBinding.mViewPager.currentItem].onContentLoaded()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes content only when the shared player was not left paused.
        if (!VideoPlayerManager.getInstance(requireContext()).isPaused()) {
            loadCurrentFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.getInstance(requireContext()).pause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored before branching so loadCurrentFragment sees the new state.
        this.hidden = hidden
        if (hidden) {
            VideoPlayerManager.getInstance(requireContext()).pause()
        } else {
            // If the player is paused, showing the fragment again loads nothing.
            if (VideoPlayerManager.getInstance(requireContext()).isPaused()) return
            loadCurrentFragment()
        }
    }

    override fun createBinding(): AmberFragmentTabAmberListBinding =
        AmberFragmentTabAmberListBinding.inflate(layoutInflater)
}
