/*
 * Shows a paged list of followed users with pull-to-refresh, load-more, a sort popup and an
 * unfollow action on each row. Every request passes pageIndex, pageSize and sortType to the view
 * model's queryFocusOnList. Results come back through three observed streams, which update
 * dataList; the adapter holds that same list. Callers set isRefresh and pageIndex before each
 * request, and the observers read them to decide whether to replace or append rows and whether
 * load-more stays on. An unfollow result removes the row at the position sent with the request.
 */
package com.elrevex.chatmodule.view.musician

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentSubFocusOnListBinding
import com.elrevex.chatmodule.dialog.FocusOnSortDialog
import com.elrevex.chatmodule.entity.ItemFocusOnInfo
import com.elrevex.chatmodule.viewmodel.SubFocusOnListViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.UnFollowConfirmDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity

class SubFocusOnListFragment : BaseFragment<ChatFragmentSubFocusOnListBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    private var viewModel: SubFocusOnListViewModel? = null
    /**
     * The adapter gets this same list instance in initView, so each change here must be followed
     * by a matching notify call.
     */
    private var dataList = arrayListOf<ItemFocusOnInfo>()
    private var adapter: SubFocusOnListAdapter? = null
    /**
     * 1-based number of the page most recently requested. A failed refresh sets it to 0.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Set from the latest successful response and kept when a request fails.
     */
    private var totalPageCount = 0
    /**
     * True when the next successful response should replace all rows instead of appending them.
     */
    private var isRefresh = true
    /**
     * 0 sorts by latest dynamic time and 1 by most recent visit, as the button text in
     * resetBtnSortText shows. It is passed with every query.
     */
    private var sortType = 0

    companion object {
        fun getInstance(): SubFocusOnListFragment {
            return SubFocusOnListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun viewBinding(): ChatFragmentSubFocusOnListBinding {
        return ChatFragmentSubFocusOnListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = SubFocusOnListAdapter(R.layout.chat_item_musician_focus_on_layout, dataList)
        mBinding.focusOnRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.focusOnRecyclerView.adapter = adapter
        adapter?.registerOnItemClickListener(::onItemClickListener)
        adapter?.registerOnItemCancelFocusOnClickListener(::onItemCancelFocusOnClickListener)
        mBinding.btnSort.setOnClickListener(::onBtnSortClickListener)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SubFocusOnListViewModel::class.java)
        viewModel?.focusOnListObs()?.observe(this) { entity ->
            hideLoadingView()
            resetBtnSortText()
            // Adapter positions count header views, so the insert position below is shifted by
            // this count.
            val headCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = entity.totalPage ?: 0
            mBinding.tvTotalCount.text = "共关注${entity.totalCount ?: 0}人"
            // A refresh replaces the rows, even with an empty response. A load-more response with
            // no rows leaves dataList and the adapter as they were.
            if (isRefresh) {
                dataList.clear()
                dataList.addAll(entity.data ?: arrayListOf())
                adapter?.notifyDataSetChanged()
            } else if ((entity.data?.size ?: 0) > 0) {
                dataList.addAll(entity.data ?: arrayListOf())
                // Example: with 20 rows already shown, 20 new rows and one header, dataList grows
                // to 40 and the insert starts at 40 - 20 + 1 = 21 for 20 items.
                adapter?.notifyItemRangeInserted(
                    dataList.size - (entity.data?.size ?: 0) + headCount,
                    entity.data?.size ?: 0
                )
            }
            finishRefreshAndLoadMore()
        }
        viewModel?.focusOnListErrObs()?.observe(this) { errMsg ->
            resetBtnSortText()
            if (isRefresh) {
                // Failures step the page back so the next load-more asks for the failed page
                // again. A failed refresh sets it to 0, so the next load-more requests page 1
                // and replaces the rows.
                pageIndex = 0
            } else if (pageIndex > 0) {
                pageIndex -= 1
            }
            hideLoadingView()
            ToastUtils.showToast(requireContext(), errMsg)
            finishRefreshAndLoadMore()
        }
        viewModel?.unFocusOnObs()?.observe(this) { result ->
            hideLoadingView()
            if (result.first) {
                try {
                    // result.third is the pos given to unFocusOnUser. If the list has changed
                    // since then and that index is out of range, the catch reloads page 1 in place
                    // of the list.
                    dataList.removeAt(result.third)
                    adapter?.notifyItemRemoved(result.third)
                } catch (e: Exception) {
                    isRefresh = true
                    pageIndex = 1
                    requestFocusOnList()
                }
            } else {
                // result.second holds the message shown when the unfollow fails.
                ToastUtils.showToast(requireContext(), result.second)
            }
        }
        resetBtnSortText()
        requestFocusOnList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestFocusOnList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // isRefresh is read before the increment, so only a page index of 0 makes this load-more a
        // refresh.
        isRefresh = pageIndex == 0
        pageIndex += 1
        requestFocusOnList()
    }

    private fun onItemClickListener(pos: Int) {
        // pos indexes dataList directly, with no header offset.
        val userId = dataList[pos].userId
        val url = String.format(Constants.H5_PERSONAL_HOME_PAGE, userId ?: "")
        openH5Page(url)
    }

    private fun onItemCancelFocusOnClickListener(pos: Int) {
        // The unfollow request is sent only after the user confirms in the dialog.
        showPrivacyProtectionDialog {
            showLoadingView()
            viewModel?.unFocusOnUser(dataList[pos].userId ?: "", pos)
        }
    }

    private fun onBtnSortClickListener(v: View) {
        val sortDialog = FocusOnSortDialog(requireActivity())
        XPopup.Builder(requireActivity()).atView(v).isViewMode(true)
            .popupPosition(PopupPosition.Bottom).asCustom(sortDialog).show()
        // Preselects the current sort option. The popup is already shown when this runs.
        sortDialog.defaultChooseOption(sortType)
        sortDialog.registerOnFilterDynamicTimeClickListener(::onFilterDynamicTimeClickListener)
        sortDialog.registerOnFilterVisitTimeClickListener(::onFilterVisitTimeClickListener)
    }

    private fun onFilterDynamicTimeClickListener() {
        // Either sort choice restarts from page 1 and replaces the rows. The button text changes
        // only when the response or error arrives, through resetBtnSortText.
        showLoadingView()
        sortType = 0
        isRefresh = true
        pageIndex = 1
        requestFocusOnList()
    }

    private fun onFilterVisitTimeClickListener() {
        showLoadingView()
        sortType = 1
        isRefresh = true
        pageIndex = 1
        requestFocusOnList()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts off; finishRefreshAndLoadMore turns it on only while more pages remain.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Example: with totalPage 3, pages 1 and 2 keep load-more on and page 3 turns it off. A
        // response without totalPage counts as 0, which also turns it off.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // Clears the no-more-data state left by an earlier last page, so a refresh can allow
            // loading more again.
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun resetBtnSortText() {
        mBinding.btnSort.text = if (sortType == 0) {
            "按最新动态时间排序"
        } else {
            "按最近访问时间排序"
        }
    }

    private fun requestFocusOnList() {
        viewModel?.queryFocusOnList(pageIndex, pageSize, sortType)
    }

    private fun openH5Page(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // Opens the web page through a route path, with the URL passed under the key "webUrl".
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun showPrivacyProtectionDialog(callBack: (() -> Unit)) {
        val dialog = UnFollowConfirmDialog(requireActivity())
        dialog.registerOnBtnSureClickListener {
            callBack.invoke()
        }
        // Caps the confirm dialog's width at 290dp, converted to pixels with the application
        // context.
        XPopup.Builder(requireActivity()).isViewMode(true).maxWidth(
            DisplayUtils.convertDp2Pixel(
                290f,
                BaseApplication.getInstance().applicationContext
            ).toInt()
        ).asCustom(dialog).show()
    }

    /**
     * Public entry for the hosting screen; it reloads page 1 and replaces the rows.
     */
    fun onPageReOpen() {
        isRefresh = true
        pageIndex = 1
        requestFocusOnList()
    }
}
