/*
 * Shows a paged, two-column list of items that reloads from the first page whenever the screen
 * resumes, is shown again or is pulled to refresh, and loads the next page when the user scrolls
 * to load more. Each request goes to the view model as a page-number string. Results come back
 * through one LiveData observer that replaces or extends the shared dataList. The same observer
 * closes the refresh or load-more indicator. Tapping an item opens a web page built from the
 * item's id.
 */
package com.elrevex.ambermodule.view

import com.elrevex.ambermodule.adapter.AmberSearchAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.AmberNewEntity
import com.elrevex.ambermodule.utils.initVideoRecyclerView
import com.elrevex.resourcelib.R.layout
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.elrevex.ambermodule.databinding.AmberListNewBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.ambermodule.viewmodel.AmberNewViewModel

class AmberListNewFragment : BaseFragment<AmberListNewBinding>() {
    /**
     * Last requested page: reset to 1 by resume, reshow and refresh, and increased by load-more.
     * The observer reads it to choose between replacing and appending, so it must be set before
     * each request.
     */
    private var page = 1
    private val viewModel: AmberNewViewModel by lazy {
        ViewModelProvider(this).get(AmberNewViewModel::class.java)
    }

    private var dataList = mutableListOf<AmberNewEntity>()
    /**
     * The adapter wraps the same dataList instance, so changes to dataList show up only after
     * notifyDataSetChanged in the observer.
     */
    private val adapter by lazy {
        AmberSearchAdapter(dataList).apply {
            this.addChildClickViewIds(R.id.root)
            this.setOnItemChildClickListener { adapter, view, position ->
                //回调处理view事件
                val item = adapter.getItem(position) as AmberNewEntity
                when (view.id) {
                    //打开详情网页
                    R.id.root -> {
                        val bundle = Bundle()
                        // The item's id is put into the format template returned by
                        // Constants.amberWebUrl().
                        bundle.putString("webUrl", String.format(Constants.amberWebUrl(), item.id))
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }
            }
        }
    }

    private fun initRecycler() {
        // This is a two-column staggered grid with 6 dp between items.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.initVideoRecyclerView()
    }

    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadAmberList(page.toString())
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is increased before the request is made, and nothing here lowers it again.
            page += 1
            viewModel.loadAmberList(page.toString())
        }
    }

    override fun createBinding(): AmberListNewBinding {
        return AmberListNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initRecycler()
        initEmptyView()
        initRefreshLayout()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            page = 1
            // Each time the fragment becomes visible again, it reloads from page 1.
            viewModel.loadAmberList(page.toString())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        viewModel.amberList.observe(this) {
            // The choice uses page as it stands when the result arrives. For a page-1 result over
            // existing data, the list is replaced and the no-more-data state is reset. A page-3
            // result is appended to what is already there.
            if (dataList.size > 0 && page == 1) {
                mBinding.refreshLayout.resetNoMoreData()
                dataList.clear()
                dataList.addAll(it)
            } else {
                dataList.addAll(it)
            }

            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                // An empty result on a later page sets the no-more-data state. Load-more then
                // stays off until the next page-1 result arrives while the list already holds
                // data.
                if (it.size > 0) {
                    mBinding.refreshLayout.finishLoadMore()
                }else{
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            // The whole list is redrawn because items may have been both cleared and added.
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("InflateParams")
    private fun initEmptyView() {
        // The empty view is inflated with the application context and no parent view.
        val emptyView =
            LayoutInflater.from(RouterFrameApplication.instance.applicationContext)
                .inflate(layout.common_empty_layout, null)
        adapter.setEmptyView(emptyView)
    }

    override fun onResume() {
        super.onResume()
        page = 1
        viewModel.loadAmberList(page.toString())
    }
}
