/*
 * A paged, pull-to-refresh list of followed accounts, where the tab index chooses both the row
 * adapter and the query type. initView reads the index, and initData builds the adapter and
 * observes three LiveData streams from FocusOnViewModel. onResume, pull-to-refresh and load-more
 * all call loadData, and the isRefresh flag they set decides whether the list observer replaces or
 * appends rows. Cancelling a follow stores the tapped position in selectedPosition so that the
 * removal observer can drop that row. The last row's flag decides whether load-more stays enabled.
 */
package com.elrevex.minemodule.view

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.adapter.FocusOnCommonAdapter
import com.elrevex.minemodule.adapter.FocusOnStarAdapter
import com.elrevex.minemodule.entity.FocusOnPersonInfo
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.databinding.MineFragmentFocusonListBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.FocusOnViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Date

class FocusOnListFragment :
    BaseFragment<MineFragmentFocusonListBinding>(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * The index is stored in the arguments and read back with a default of 0. Index 0 gives
         * the star adapter and "artist", index 1 gives the common adapter and "user", and any
         * other value gives the common adapter with "artist".
         */
        fun newInstance(page: Int): FocusOnListFragment {
            val args = Bundle().apply {
                putInt("pageIndex", page)
            }
            val fragment = FocusOnListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var pageIndex: Int = 0
    private var viewModel: FocusOnViewModel? = null
    /**
     * Holds the position of the most recent cancel tap, which the removeData observer removes. A
     * later tap overwrites it.
     */
    private var selectedPosition: Int = 0

    private var adapter: BaseQuickAdapter<FocusOnPersonInfo, BaseViewHolder>? = null
    private var personList: ArrayList<FocusOnPersonInfo> = arrayListOf()
    /**
     * True on refresh or resume and false on load-more. The list observer clears the list when it
     * is true and appends when it is false.
     */
    private var isRefresh = true

    override fun initView() {
        setViewPaddingNavigation(mBinding.mRecyclerView, requireActivity())
        pageIndex = arguments?.getInt("pageIndex", 0) ?: 0
        mBinding.searchLayout.setOnClickListener(this::onSearchClick)
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts off. updateLoadMoreState switches it on only once the last row is not
        // marked last.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    override fun createBinding(): MineFragmentFocusonListBinding =
        MineFragmentFocusonListBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel = ViewModelProvider(this).get(FocusOnViewModel::class.java)
        // Page 0 uses the star layout and adapter, and every other page uses the common one. Both
        // adapters wrap personList, so rows change by mutating that list and then notifying.
        adapter = if (pageIndex == 0) {
            FocusOnStarAdapter(R.layout.mine_itemview_focuson_star, personList).apply {
                setOnJumpClickListener(::jumpBtnClickListener, ::cancelFocusOnClickListener)
            }
        } else {
            FocusOnCommonAdapter(R.layout.mine_itemview_focuson_common, personList).apply {
                setOnJumpClickListener(::jumpBtnClickListener, ::cancelFocusOnClickListener)
            }
        }
        mBinding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@FocusOnListFragment.adapter
        }
        adapter?.setEmptyView(ResR.layout.common_empty_layout)

        // On refresh, the list is replaced and the view scrolls to the top if anything is shown.
        // On load-more, only the new range is notified: for example, 20 existing rows plus 10 new
        // ones gives notifyItemRangeInserted(20, 10).
        viewModel?.personListData?.observe(this) {
            if (isRefresh) {
                personList.clear()
            }
            personList.addAll(it)
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.mRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                adapter?.notifyItemRangeInserted(personList.size - it.size, it.size)
            }
            updateLoadMoreState()
        }

        // A message also ends the refresh or load-more spinner before it is shown.
        viewModel?.toastData?.observe(this) {
            updateLoadMoreState()
            ToastUtils.showToast(requireContext(), it)
        }

        viewModel?.removeData?.observe(this) {
            personList.removeAt(selectedPosition)
            adapter?.notifyItemRemoved(selectedPosition)
        }
    }

    //---------------------------- 列表点击事件 ------------------------------
    private fun jumpBtnClickListener(position: Int) {
        val bundle = Bundle()
        // Only page 0 rows open a detail screen, and taps on other pages do nothing.
        if (pageIndex == 0) {
            bundle.putString("id", personList[position].id)
            openNewActivity("/ArtistModule/ArtistDetailRevisionActivity", bundle)
        }
    }

    private fun cancelFocusOnClickListener(position: Int) {
        selectedPosition = position
        // With no login nothing is sent, although selectedPosition has already been updated.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.cancelFocus(
            loginInfo.id,
            loginInfo.tokens.access_token,
            personList[position].id
        )
    }

    //---------------------------------- 加载数据 ------------------------------------------------
    private fun loadData() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // A refresh, or an empty list, starts from the current time. Load-more passes the last
        // row's timestamp as the cursor so the next page continues after it.
        val timestamp =
            if (isRefresh || personList.isEmpty()) Date().time else personList.last().timestamp
        viewModel?.loadPersons(loginInfo.id, loginInfo.tokens.access_token, getPageType(), timestamp)
    }

    //----------------------------------- fragment生命周期 -------------------------------------------
    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the start.
        isRefresh = true
        loadData()
    }

    //----------------------------------- 点击事件 -------------------------------------------
    //搜索按钮
    private fun onSearchClick(view:View) {
        openSearch(mBinding.searchLayout)
    }

    private fun openSearch(view: View) {
        val activity = activity ?: return
        // The tapped view is shared with the next screen under the "input_view" transition name.
        // The page type is passed along so the search covers the same kind of account.
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            Pair(view, "input_view")
        )
        val bundle = Bundle()
        bundle.putString("type", getPageType())
        ARouter.getInstance().build("/MineModule/FocusOnSearchActivity").with(bundle).withOptionsCompat(optionsCompat).navigation(activity)
    }

    private fun getPageType() = if (pageIndex == 1) "user" else "artist"
    //----------------------------------- 刷新加载相关代码块 -------------------------------------------
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        loadData()
    }

    private fun updateLoadMoreState() {
        mBinding.refreshLayout.apply {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        // Load-more stays on while the last row's last flag is false. An empty list or a row
        // marked last disables it and shows the no-more-data footer.
        if (personList.isNotEmpty() && !personList[personList.size - 1].last) {
            mBinding.refreshLayout.setEnableLoadMore(true)
        } else {
            mBinding.refreshLayout.apply {
                setEnableLoadMore(false)
                finishLoadMoreWithNoMoreData()
            }
        }
    }

}
