/*
 * A paged list fragment whose tabFilter and customClause come from newInstance's arguments and go
 * into every view model request. Pull-to-refresh resets pageNum to 1 and stops the shared video
 * player, while load-more increments pageNum. Both set isRefresh first, and the tabInfo observer
 * reads that flag to decide between replacing and appending items. On page 1, the first item moves
 * out of the list into the video header. finishRefresh compares pageNum with totalPages to allow
 * or stop further loading, and a failed or skipped load-more rolls pageNum back.
 */
package com.elrevex.ambermodule.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.elrevex.ambermodule.adapter.AmberListAdapter
import com.elrevex.ambermodule.databinding.FragmentSubAmberListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.ambermodule.viewmodel.AmberListViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

class SubAmberListFragment : BaseFragment<FragmentSubAmberListBinding>(), OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Created in initView; safe calls elsewhere quietly skip work if that has not happened yet.
     */
    private var viewModel: AmberListViewModel? = null
    private var amberAdapter: AmberListAdapter? = null

    /**
     * Replaced by each response. At 0 before any response, so finishRefresh then sees pageNum 1 >=
     * 0 and disables load-more.
     */
    private var totalPages = 0
    private var pageNum = 1
    private var pageSize = 20

    private var tabFilter: String = ""
    private var customClause: String = ""

    /**
     * The header item, taken from index 0 of page 1; the video layout's click opens its detail.
     */
    private var selectedItem: ItemTabAmberInfo? = null
    private var items: ArrayList<ItemTabAmberInfo> = arrayListOf()

    /**
     * Starts true, so the first load from initData replaces the list. It also decides whether an
     * error rolls back pageNum.
     */
    private var isRefresh: Boolean = true

    companion object {
        /**
         * initView reads these keys back with empty-string defaults.
         */
        fun newInstance(tabFilter: String, customClause: String) = SubAmberListFragment().apply {
            arguments = Bundle().apply {
                putString("tabFilter", tabFilter)
                putString("customClause", customClause)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Increased before the request; the error observer or requestData lowers it again if the
        // page does not arrive, so the same page is asked for next time.
        pageNum++
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true;
        pageNum = 1
        // Playback stops before reloading, because page 1 may put a different item in the header.
        VideoPlayerManager.getInstance(requireContext()).stop()
        requestData()
    }

    override fun initData() {
        VideoPlayerManager.getInstance(requireContext()).stop()
        requestData()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(AmberListViewModel::class.java)
        tabFilter = arguments?.getString("tabFilter", "") ?: ""
        customClause = arguments?.getString("customClause", "") ?: ""

        amberAdapter = AmberListAdapter(
            R.layout.amber_item_amber_list_layout,
            items,
            false
        ).apply { setListeners({ _, p -> itemClickListener(p) }, { _, p -> itemClickListener(p) }, { _, p -> itemGoBuyClickListener(p) }) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = amberAdapter
        amberAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        viewModel?.tabInfo()?.observe(this) {
            if (isRefresh) {
                items.clear()
            }
            items.addAll(it.content)
            totalPages = it.totalPages
            // The first item of the first page is shown in the video header instead of the list
            if (items.size > 0 && pageNum == 1) {
                selectedItem = items[0]
                items.removeAt(0)
            }
            if (isRefresh) {
                amberAdapter?.notifyDataSetChanged()
                if ((amberAdapter?.itemCount ?: 0) > 0) {
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            } else {
                // Example: after page 1, items holds 19 of 20; page 2 adds 20, making 39, so 20
                // rows are inserted starting at 19.
                amberAdapter?.notifyItemRangeInserted(items.size - it.content.size, it.content.size)
            }
            // The second case covers page 1 returning a single item: it moves to the header and
            // leaves items empty, but the video layout must still show.
            val isVisible = items.size > 0 || (items.isEmpty() && it.content.isNotEmpty())
            mBinding.videoLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

            // The header cover and title only change on refresh; when there is no selected item
            // they get empty strings.
            if (isRefresh) {
                mBinding.player.setDefaultImg(selectedItem?.coverUrl ?: "")
                mBinding.player.setTitle(selectedItem?.name ?: "")
                onContentLoaded()
            }
            finishRefresh()
        }
        viewModel?.errorMessage()?.observe(this) { error ->
            if (!isRefresh) {
                pageNum--
            }
            ToastUtils.showToast(context, error)
            finishRefresh()
        }
        mBinding.videoLayout.setOnClickListener {
            navigateToDetail(selectedItem)
        }
        initRefreshLayout()
    }


    /**
     * Runs after every response, error, or skipped request, ending both indicators. With
     * totalPages 3, reaching pageNum 3 turns load-more off and marks no more data.
     */
    private fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (pageNum >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        // Load-more stays off until the first finishRefresh finds pageNum below totalPages.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    override fun createBinding(): FragmentSubAmberListBinding {
        return FragmentSubAmberListBinding.inflate(layoutInflater)
    }

    private fun navigateToDetail(selectedItem: ItemTabAmberInfo?) {
        val bundle = Bundle().apply {
            putString("id", selectedItem?.id)
            putString("mId", selectedItem?.specialId)
        }
        // Only "physical" opens the object screen; any other type, or a null item, opens the
        // detail screen.
        if (selectedItem?.materialType == "physical") {
            openNewActivity("/ArtistModule/ArtistObjectActivity", bundle)
        } else {
            openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
        }
    }

    private fun requestData() {
        val loginEntity = UserUtils.getLoginInfo()
        // Without login info nothing is requested; the indicator is finished and pageNum restored.
        if (loginEntity == null) {
            if (!isRefresh) {
                pageNum--
            }
            finishRefresh()
            return
        }
        loginEntity.let { value ->
            viewModel?.request(
                value.id,
                value.tokens.access_token,
                tabFilter,
                customClause,
                pageNum,
                pageSize
            )
        }
    }

    /**
     * The position indexes items directly, so it must lie inside the current list.
     */
    fun itemClickListener(position: Int) {
        navigateToDetail(items[position])
    }

    fun itemGoBuyClickListener(position: Int) {
        navigateToDetail(items[position])
    }

    /**
     * Called after each refresh updates the header; it does nothing here.
     */
    fun onContentLoaded() {}

}
