/*
 * Shows the user's passes as a vertical card list with pull-to-refresh, an empty-state view and a
 * tall guide footer, and can scroll to one pass by its specialId. initData asks
 * HomeTabPassViewModel for the list. Its success observer replaces or appends dataList, reports
 * the count to the parent over LiveEventBus, re-adds the footer and runs any pending scroll, while
 * the error observer rolls pageIndex back and shows a toast. onRefresh, onLoadMore and
 * refreshPageData set isRefresh and pageIndex before each request, and these decide how the next
 * result is merged. A specialId handed in from outside waits in clipboardContentForSpecialId, is
 * sent with the request, and is cleared once the list has been searched for it.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.card

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.TabPassListEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.HomeTabPassAdapter
import com.syrovio.amber.art_amber_app.viewmodel.HomeTabPassViewModel
import com.syrovio.amber.databinding.AppEmptyForHomeTabPassBinding
import com.syrovio.amber.databinding.AppFooterViewForPassListBinding
import com.syrovio.amber.databinding.AppFragmentTabPassForModeCardBinding
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeChatMiniProgramPage
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 卡片模式下Fragment实例
 */
class PassCardModeFragment : BaseFragment<AppFragmentTabPassForModeCardBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Built over dataList in initView; the success observer edits dataList and then calls the
     * matching notify method on this adapter.
     */
    private var adapter: HomeTabPassAdapter? = null

    private var emptyBinding: AppEmptyForHomeTabPassBinding?= null
    private var footerView: AppFooterViewForPassListBinding?= null
    private var viewModel: HomeTabPassViewModel?= null

    /**
     * Backing list for the cards; it is cleared on a refresh and extended on a load-more.
     */
    private var dataList: ArrayList<ItemTabPassEntity> = ArrayList()

    /**
     * One-based page counter: refreshes reset it to 1, load-more adds 1, and a failed load-more
     * subtracts 1 again.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = Integer.MAX_VALUE
    private var totalPageCount: Int = 0
    /**
     * True for pull-to-refresh and refreshPageData, false for load-more; the success observer uses
     * it to choose between replacing and appending the result.
     */
    private var isRefresh: Boolean = true
    /**
     * True from requestDataList until either observer fires; scrollToClipBoardSpecialPass does
     * nothing while it is true.
     */
    private var isLoadingList: Boolean = false
    /**
     * specialId waiting to be scrolled to; an empty value means no scroll is pending.
     */
    private var clipboardContentForSpecialId: String = ""

    /** 引导图高度，同时作为每项的滚动距离 */
    var dp494: Int = DisplayUtils.convertDp2Pixel(494f, BaseApplication.instance).toInt()

    companion object {
        fun getInstance(): PassCardModeFragment {
            return PassCardModeFragment()
        }
    }

    override fun viewBinding() = AppFragmentTabPassForModeCardBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        adapter = HomeTabPassAdapter(R.layout.app_item_view_home_tab_pass, dataList)
        mBinding?.contentRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding?.contentRecyclerView?.isNestedScrollingEnabled = false
        mBinding?.contentRecyclerView?.adapter = adapter
        adapter?.footerWithEmptyEnable = true

        adapter?.registerOnItemClickListener(this::onItemClickListener)
        adapter?.registerOnItemOutCardClickListener(this::onItemOutCardClickListener)
        adapter?.registerOnItemLiveBoxClickListener(this::onItemLiveBoxClickListener)
        initRefreshLayout()
        initEmptyView()
        initFooterView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HomeTabPassViewModel::class.java]
        // The emitted pair carries the page's items in second; an empty page still posts the count
        // and shows the empty view.
        viewModel?.passListObs?.observe(this) {
            isLoadingList = false
            // Posted on every success, including a count of 0, so the parent always learns the
            // current number of passes.
            LiveEventBus.get<TabPassListEntity>("notify_parent_has_pass_count").post(TabPassListEntity(it.second.size, it.second))
            if (it.second.size == 0) { setEmptyLayout() }
            hideLoadingView()
            val headerCount = adapter?.headerLayoutCount ?: 0
            // With totalPageCount set to 1, pageIndex 1 satisfies pageIndex >= totalPageCount, so
            // finishRefreshAndLoadMore turns load-more off.
            totalPageCount = 1
            if (it.second.size > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.second)
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.second)
                    // The insert position counts header rows; with 10 old items, 5 new ones and 1
                    // header, size is 15 and the range starts at 15 - 5 + 1 = 11.
                    adapter?.notifyItemRangeInserted(dataList.size - it.second.size + headerCount, it.second.size)
                }
            } else {
                // An empty load-more page leaves the current list as it is; only an empty refresh
                // clears it.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            finishRefreshAndLoadMore()
            setFooterGuideImg()
            scrollToClipBoardSpecialPass()
        }

        // The error observer resets isLoadingList as the success one does, so a later scroll
        // request is not blocked.
        viewModel?.passListErrObs?.observe(this) {
            isLoadingList = false
            if (isRefresh) {
                // A failed refresh keeps pageIndex at 1.
                pageIndex = 1
            } else {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; pageIndex 3 that fails goes back to 2, then to 3 on retry.
                if (pageIndex > 0) { pageIndex-- }
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        requestDataList()
    }

    /**
     * 空白提示页，点击跳转添加通行证页面
     */
    private fun onBtnHowToAddPassClickListener(view: View) {
        openNewActivity("/BusinessMudule/AddPassCardActivity")
    }

    /**
     * 点击问号时显示
     */
    private fun onBtnQuestionsClickListener(view: View) {
        val argumentBundle = Bundle()
        argumentBundle.putString("webUrl", Constants.H5_AMBER_PASS_DES_PAGE)
        openNewActivity("/OldProjectModule/WebActivity", argumentBundle)
    }

    fun onItemClickListener(parentPos: Int, childPos: Int) {
        // Returns quietly when childPos is past the end of specialLoopList; a null list counts as
        // size 0, so every click is ignored.
        if (childPos >= (dataList[parentPos].specialLoopList?.size ?: 0)) return
        val argumentBundle = Bundle()
        argumentBundle.putString("argumentSpecialId", dataList[parentPos].specialId)
        argumentBundle.putString("argumentSpecialName", dataList[parentPos].specialName)
        argumentBundle.putString("argumentCoverImgUrl", dataList[parentPos].specialLoopList?.get(childPos)?.profileImg)
        argumentBundle.putString("argumentAlbumId", dataList[parentPos].albumId)
        // Only the exact string "true" sets the flag; null becomes "" and gives false.
        argumentBundle.putBoolean("isFengCang", "true" == (dataList[parentPos].whmSealFlag ?: ""))
        argumentBundle.putBoolean("isHideReceived", true)
        openNewActivity("/app/CardDetailActivity", argumentBundle)
    }

    fun onItemOutCardClickListener(parentPos: Int, childPos: Int) {
        if (childPos >= (dataList[parentPos].specialLoopList?.size ?: 0)) return
        val argumentBundle = Bundle()
        // The detail URL is filled in with the pass's specialId and the clicked loop's loopNumber.
        val targetUrl = String.format(
            Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
            dataList[parentPos].specialId,
            dataList[parentPos].specialLoopList?.get(childPos)?.loopNumber)
        argumentBundle.putString("webUrl", targetUrl)
        openNewActivity("/OldProjectModule/WebActivity", argumentBundle)
    }

    fun onItemLiveBoxClickListener(pos: Int, subPos: Int) {
        // Skipped when the fragment has no activity; the path is formatted with the item's
        // newBlindLiveLoopNumberId and specialId.
        getActivity()?.let {
            openWeChatMiniProgramPage(
                context = it,
                path = String.format(
                    Constants.MINPROGRAM_PATH_FOR_LIVE_RANDOM_BOX_HOME,
                    dataList[pos].newBlindLiveLoopNumberId,
                    dataList[pos].specialId,
                ),
                originalId = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only a user pull notifies the parent to update its unread count; refreshPageData does
        // not post this.
        LiveEventBus.get<Boolean>("notify_parent_to_update_unread_count").post(true)
        isRefresh = true
        pageIndex = 1
        requestDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex += 1
        requestDataList()
    }

    private fun initRefreshLayout() {
        mBinding?.mSmartRefreshLayout?.setEnableRefresh(true)
        // Load-more starts off; finishRefreshAndLoadMore turns it on only while pageIndex <
        // totalPageCount.
        mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
        mBinding?.mSmartRefreshLayout?.setOnRefreshListener(this)
        mBinding?.mSmartRefreshLayout?.setOnLoadMoreListener(this)
        // The content cannot be touched while a refresh or load-more is running, so taps cannot
        // change the list mid-request.
        mBinding?.mSmartRefreshLayout?.setDisableContentWhenLoading(true)
        mBinding?.mSmartRefreshLayout?.setEnableScrollContentWhenRefreshed(false)
        mBinding?.mSmartRefreshLayout?.setDisableContentWhenRefresh(true)
    }

    private fun initEmptyView() {
        emptyBinding = AppEmptyForHomeTabPassBinding.inflate(layoutInflater)
        // The empty view's background opens the add-pass screen, and its question button opens the
        // explanation page.
        emptyBinding?.imgBg?.setOnClickListener(this::onBtnHowToAddPassClickListener)
        emptyBinding?.btnQuestions?.setOnClickListener(this::onBtnQuestionsClickListener)
        emptyBinding?.root?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initFooterView() {
        footerView = AppFooterViewForPassListBinding.inflate(layoutInflater)
        footerView?.root?.let {
            // The footer is dp494 tall, the same value used as each item's scroll distance, so the
            // last card can still be scrolled to the top.
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp494)
            it.setOnClickListener(this::onBtnQuestionsClickListener)
        }
    }

    /**
     * 结束刷新和加载更多
     */
    private fun finishRefreshAndLoadMore() {
        mBinding?.mSmartRefreshLayout?.finishRefresh()
        mBinding?.mSmartRefreshLayout?.finishLoadMore()
        // finishLoadMoreWithNoMoreData shows the no-more state; the other branch clears that state
        // so loading can resume.
        if (pageIndex >= totalPageCount) {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
            mBinding?.mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            mBinding?.mSmartRefreshLayout?.setNoMoreData(false)
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(true)
        }
    }

    /**
     * 重新设置底部引导图
     */
    private fun setFooterGuideImg() {
        footerView?.root?.let {
            val parent = it.parent
            // The footer is detached from any earlier parent before it is added again, because an
            // Android view can have only one parent at a time.
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
            // Removing every footer first keeps exactly one guide footer after repeated loads.
            adapter?.removeAllFooterView()
            adapter?.addFooterView(it)
        }
    }

    /**
     * 显示空白提示
     */
    private fun setEmptyLayout() {
        emptyBinding?.root?.let {
            adapter?.setEmptyView(it)
        }
    }

    private fun requestDataList() {
        isLoadingList = true
        // The pending specialId goes with the request, so the view model receives it along with
        // the list call.
        viewModel?.getPassList(clipboardContentForSpecialId)
    }

    /**
     * 滚动到剪切板特定的通行证位置
     */
    private fun scrollToClipBoardSpecialPass() {
        // When called from the success observer, isLoadingList is already false. When a request is
        // still running, the call does nothing and the observer tries again once the list arrives.
        if (!TextUtils.isEmpty(clipboardContentForSpecialId) && !isLoadingList) {
            lifecycleScope.launch {
                // When no item matches, specialPos stays -1 and the list does not move. When
                // several items match, the last one wins.
                var specialPos = -1
                for (i in 0 until dataList.size) {
                    if (clipboardContentForSpecialId == dataList[i].specialId) {
                        specialPos = i
                    }
                }
                // Cleared before the delay, so each handed-in id triggers at most one scroll.
                clipboardContentForSpecialId = ""
                if (specialPos < 0 || specialPos >= dataList.size) return@launch
                // 稍等片刻，再滚动到特定的pos位置
                delay(300)
                withContext(Dispatchers.Main) {
                    // The target offset assumes every item is dp494 pixels tall, so specialPos 3
                    // scrolls to 3 × dp494 pixels from the top, minus the current offset.
                    mBinding?.contentRecyclerView?.let {
                        it.smoothScrollBy(0, dp494 * specialPos - it.computeVerticalScrollOffset())
                    }
                }
            }
        }
    }

    /** 触发外部刷新 */
    fun refreshPageData() {
        // Same reset as onRefresh, but without the unread-count notice to the parent.
        isRefresh = true
        pageIndex = 1
        requestDataList()
    }

    /** 定位到某一项 */
    fun scrollToPositionBySpecialId(specialId: String) {
        clipboardContentForSpecialId = specialId
        // With an empty list, the id is only stored, and the scroll happens after the next
        // successful load.
        if (dataList.size > 0) {
            scrollToClipBoardSpecialPass()
        }
    }
}
