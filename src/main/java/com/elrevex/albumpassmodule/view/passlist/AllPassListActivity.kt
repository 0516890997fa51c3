/*
 * Shows the full pass list from AllPassListViewModel with pull-to-refresh, where each refresh
 * fetches the whole list again. initView builds the adapter over the shared dataList and sets up
 * the refresh layout. initData then gets the view model, observes its list and makes the first
 * request. Each emitted list replaces dataList in place, notifies the adapter and ends any
 * refresh, and tapping a row opens PassManagerActivity with that row's specialId.
 */
package com.elrevex.albumpassmodule.view.passlist

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.albumpassmodule.R
import com.elrevex.albumpassmodule.databinding.PassActivityAllPassListBinding
import com.elrevex.albumpassmodule.entity.ItemPassInfoEntity
import com.elrevex.albumpassmodule.viewmodel.passlist.AllPassListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity

class AllPassListActivity : BaseActivity<PassActivityAllPassListBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    private var adapter: AllPassListAdapter? = null
    private var viewModel: AllPassListViewModel? = null
    /**
     * The adapter is built over this same list instance, so results are copied into it rather than
     * assigned to the field; a reassignment would leave the adapter showing the old list.
     */
    private var dataList: ArrayList<ItemPassInfoEntity> = ArrayList()

    override fun viewBinding(): PassActivityAllPassListBinding {
        return PassActivityAllPassListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        adapter =
            AllPassListAdapter(
                R.layout.pass_item_view_for_all_pass,
                dataList
            )
        mBinding.contentRecyclerView.layoutManager =
            LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = adapter
        adapter!!.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
        // The adapter passes a position with headers already subtracted, so it indexes dataList
        // directly.
        adapter!!.registerOnItemClickListener { pos -> onItemPassClickListener(pos) }
        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This has to happen before requestDataList, which does nothing while viewModel is null.
        viewModel = ViewModelProvider(this).get(AllPassListViewModel::class.java)
        viewModel?.passListObs()?.observe(this) {
            hideLoadingView()
            // Clearing before adding means both refresh and load-more end up showing only the
            // latest list, never an appended one.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            finishRefreshAndLoadMore()
        }
        requestDataList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestDataList()
    }

    /**
     * Load-more is switched off at setup and again after every result, so this only runs if it is
     * re-enabled, and then it re-fetches the full list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestDataList()
    }

    //item 点击
    fun onItemPassClickListener(pos: Int) {
        val bundle = Bundle()
        // A null specialId is sent as an empty string rather than being left out of the bundle.
        bundle.putString("specialId", dataList[pos].specialId ?: "")
        openNewActivity(
            "/AlbumPassModule/PassManagerActivity",
            bundle
        )
    }

    //初始化刷新、加载更多控件
    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false) //是否启用上拉加载功能
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this) //下拉刷新监听
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this) //加载更多监听
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false) //是否在刷新完成时滚动列表显示新的内容
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
    }

    //刷新和加载更多请求结束
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // The whole list comes back in one request, so after each result load-more stays off and
        // is marked as having no more data.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    private fun requestDataList() {
        viewModel?.getAllPassList()
    }
}
