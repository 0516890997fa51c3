/*
 * Shows a paged, sortable list of recommend-pass items inside a pull-to-refresh layout, and lets
 * the user act on each row. initView sets up the adapter, the filter button and the refresh
 * listeners. initData creates the view model, observes its three LiveData streams and fires the
 * first request. Every list request goes through requestData, which reads the shared page and
 * selectedOptionsIndex, so callers set isRefresh and page first. The passList observer then uses
 * isRefresh to choose between replacing and appending rows, and finishLoading turns load-more on
 * or off by comparing page with totalPage.
 */
package com.elrevex.minemodule.view.recommend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.RecommendPassDialog
import com.elrevex.minemodule.entity.ItemRecommendPassInfo
import com.elrevex.minemodule.view.wallet.RecommendPassIncomeActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmSingleChooseDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.minemodule.databinding.RecommendAllPassBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.viewmodel.RecommendAllPassViewModel
import com.elrevex.minemodule.adapter.RecommendPassAdapter
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class RecommendAllPassFragment : BaseFragment<RecommendAllPassBinding>(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * Attaches an empty argument Bundle; the shown code never reads anything from it.
         */
        fun newInstance(): RecommendAllPassFragment {
            val fragment = RecommendAllPassFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewModel: RecommendAllPassViewModel? = null


    /**
     * The same instance is handed to the adapter in initView, and the observers change it in place
     * before notifying the adapter, so it must never be reassigned.
     */
    private val dataList = ArrayList<ItemRecommendPassInfo>()
    private var adapter: RecommendPassAdapter? = null

    // 过滤选项
    private var selectedOptionsIndex = 0
    /**
     * Index-aligned with sortType: selectedOptionsIndex picks both the label shown in filterText
     * and the sort key sent by requestData, e.g. index 1 shows the second label and sends
     * "income".
     */
    private val optionTexts = arrayListOf("上线时间", "奖励额度", "提成比例")


    // 分页相关变量
    private var page = 1
    private var pageSize = 20
    /**
     * Overwritten by each passList response.
     */
    private var totalPage = 1
    /**
     * Set before each request and read by both observers: true replaces the list, false appends to
     * it.
     */
    private var isRefresh = true // 标记是否为刷新请求


    // API 请求参数的值映射
    private val sortType = arrayListOf("time", "income", "percent")

    override fun initData() {
        viewModel = ViewModelProvider(this).get(RecommendAllPassViewModel::class.java)

        // 观察Toast消息
        viewModel?.toastMessage?.observe(this) { message ->
            dismissDialog()
            // Undoes the increment from onLoadMore, so a failed page 3 request leaves page at 2
            // and the next pull retries page 3; refresh requests stay on page 1.
            if (!isRefresh && page > 1) {
                page--
            }
            ToastUtils.showToast(requireContext(), message)
            finishLoading()
        }

        viewModel?.passList?.observe(this) {
            dismissDialog()
            if (isRefresh) {
                dataList.clear()
            }
            dataList.addAll(it.data)
            // A missing totalPage becomes 0, which makes page >= totalPage true in finishLoading
            // and disables load-more.
            totalPage = it.totalPage ?: 0


            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                if (it.data.size > 0) {
                    // The inserted range starts at the old size: with 20 rows already shown and 20
                    // new ones added, dataList.size is 40, so the range starts at 40 - 20 = 20
                    // with a count of 20.
                    adapter?.notifyItemRangeInserted(dataList.size - it.data.size, it.data.size)
                }
            }
            finishLoading()

            // The empty view is attached only after the first response, so it cannot appear before
            // any data arrives; hasEmptyView stops a second one from being added on later loads.
            adapter?.apply {
                if (!this.hasEmptyView()) {
                    val emptyLayout = View.inflate(requireContext(), com.elrevex.resourcelib.R.layout.common_new_empty_layout, null)
                    emptyLayout.findViewById<View>(R.id.emptyImg).alpha = 1.0f
                    setEmptyView(emptyLayout)
                }
            }
        }

        // Destructures the recommendPass outcome into a success flag and a message. On success it
        // switches to tab 0 directly when the host is RecommendPassIncomeActivity, and otherwise
        // posts an EventBus event.
        viewModel?.recommendResult?.observe(this) { (success, message) ->
            dismissDialog()
            ToastUtils.showToast(requireContext(), message)
            if (success){
                if (activity is RecommendPassIncomeActivity){
                    (activity as RecommendPassIncomeActivity).switchTab(0)
                }else{
                    EventBus.getDefault().post(JSInterfaceEvent("change_tab_to_recommend"))
                }
            }
        }

        // The first load uses page 1 and the first sort key, because isRefresh and
        // selectedOptionsIndex start at true and 0.
        requestData()
    }

    override fun initView() {
        setViewPaddingNavigation(mBinding.mSmartRefreshLayout, requireActivity())
        adapter = RecommendPassAdapter(R.layout.mine_item_recommend_all_pass, dataList)
        // 设置RecyclerView
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        mBinding.filterButton.setOnClickListener {
            onFilterBtnClickListener(it)
        }

        // 设置初始文本
        mBinding.filterText.text = optionTexts[selectedOptionsIndex]
        adapter?.setOnBtnRecommendPassClickListener {
            onBtnRecommendPassClickListener(it)
        }
        adapter?.setOnItemPassImageClickListener {
            onItemPassImageClickListener(it)
        }
        adapter?.setOnItemPersonInfoClickListener {
            onItemPersonInfoClickListener(it)
        }

        setupRefreshListeners()
    }

    private fun onBtnRecommendPassClickListener(position: Int) {
        val requireActivity = requireActivity()
        // When input is finished, the entered value is sent with that row's specialName and
        // specialId, with empty strings for missing ones, plus the row position.
        val recommendPassDialog = RecommendPassDialog(requireActivity)
        recommendPassDialog.setOnInputFinishListener {
            showLoadingView()
            viewModel?.recommendPass(
                dataList[position].specialName ?: "",
                dataList[position].specialId ?: "",
                it,
                position = position
            )
        }
        XPopup.Builder(requireActivity()).apply {
            dismissOnTouchOutside(true)
            popupWidth(-1)
        }.asCustom(recommendPassDialog).show()
        // The dialog title is the row's nickname, or empty when userInfo or nickname is null.
        recommendPassDialog.setTitle(dataList[position].userInfo?.nickname ?: "")
    }

    private fun onFilterBtnClickListener(view: View) {
        val requireActivity = requireActivity()
        val bottomDialog = CommonBtmSingleChooseDialog(requireActivity)
        // Picking an option scrolls to the top, resets to page 1 and sets refresh mode, so the
        // newly sorted list replaces the old one instead of being appended.
        bottomDialog.setOnItemClickListener { selectedIndex ->
            selectedOptionsIndex = selectedIndex
            mBinding.filterText.text = optionTexts[selectedOptionsIndex]
            showLoadingView()
            try {
                mBinding.recyclerView.scrollToPosition(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isRefresh = true
            page = 1
            requestData()
        }
        XPopup.Builder(requireActivity()).apply {
            dismissOnTouchOutside(true)
            popupWidth(-1)
        }.asCustom(bottomDialog).show()

        // Passes the labels and the current index after show, so the sheet can mark the active
        // sort.
        bottomDialog.updateOptions(optionTexts, selectedOptionsIndex)
    }

    // 回到列表顶部并重新加载第一页
    fun reloadFromTop() {
        // Does the same reset as a filter change but keeps the current sort and shows no loading
        // view.
        try {
            mBinding.recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isRefresh = true
        page = 1
        requestData()
    }

    fun stopScrolling() {
        // Halts any RecyclerView fling and any nested scroll in the refresh layout.
        mBinding.recyclerView.stopScroll()
        mBinding.mSmartRefreshLayout.stopNestedScroll()
    }

    /**
     * 设置刷新和上拉加载监听
     */
    private fun setupRefreshListeners() {
        // 设置是否启用下拉刷新
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // 设置是否启用上拉加载更多
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)

        // 设置刷新监听器
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        // 设置加载更多监听器
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)

        // 设置是否启用越界回弹
        mBinding.mSmartRefreshLayout.setEnableOverScrollBounce(true)
        // 设置是否启用自动加载更多（当列表滚动到底部时自动加载更多）
        mBinding.mSmartRefreshLayout.setEnableAutoLoadMore(false)
        // 设置加载更多时是否滚动内容
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenLoaded(true)
    }

    /**
     * Pull-to-refresh always reloads page 1 with the current sort.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // page is advanced before the request; the toastMessage observer rolls it back if the
        // request fails.
        page++
        requestData()
    }

    /**
     * Called from both the success and the error observers, so it ends whichever of refresh or
     * load-more is in progress.
     */
    private fun finishLoading() {
        // 完成刷新
        mBinding.mSmartRefreshLayout.finishRefresh()

        // 完成加载更多
        mBinding.mSmartRefreshLayout.finishLoadMore()

        // 如果已到最后一页，显示没有更多数据
        if (page >= totalPage) {
            // For example, on page 3 of 3 load-more is disabled and the no-more footer is shown.
            // On page 2 of 3 it is enabled and the no-more flag is cleared, so later pulls can
            // still load.
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }

        adapter?.emptyLayout
    }

    //专题图片点击
    private fun onItemPassImageClickListener(position: Int) {
        val specialId = dataList[position].specialId ?: ""
        openWebPage(specialId)
    }

    private fun openWebPage(specialId: String) {
        val arg = Bundle()
        // Fills specialId, or an empty string when the row has none, into the template from
        // Constants.recommendSpecialUrl.
        arg.putString("webUrl", String.format(Constants.recommendSpecialUrl(), specialId))
        openNewActivity("/app/WebActivity", arg)
    }

    //用户信息点击
    private fun onItemPersonInfoClickListener(position: Int) {
        // A row with no userId opens the page with an empty queryUserID.
        openUserInfo(dataList[position].userId ?: "")
    }

    private fun openUserInfo(userId: String) {
        val bundle = Bundle()
        bundle.putString("queryUserID", userId)
        openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    // 请求数据方法
    private fun requestData() {
        // The sort key comes from sortType at selectedOptionsIndex, so the index must stay within
        // its three entries.
        viewModel?.requestList(page, pageSize, sortType[selectedOptionsIndex])
    }

    override fun createBinding(): RecommendAllPassBinding {
        // Inflated from the fragment's own layoutInflater without a parent.
        return RecommendAllPassBinding.inflate(layoutInflater)
    }
}
