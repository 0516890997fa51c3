/*
 * Shows a creator home page: three fixed four-column preview grids for subscriptions, follows and
 * browse history, and an overlay list (groupListLayout) that pages through more creators. initView
 * creates one adapter per grid over a backing ArrayList and sets up two pull-to-load layouts.
 * initData registers LiveData observers on ChannelListViewModel and then requests the first data;
 * each observer refills its list, notifies the matching adapter and, for paged lists, updates the
 * page counters and the load-more footer. A tap on any creator posts a fold event through btnFold
 * and, 300 ms later, opens that creator's page through ARouter.
 */
package com.elrevex.artistmodule.view.tabdynamic

import com.elrevex.artistmodule.adapter.SearchCreatorAdapter as CreatorListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.artistmodule.databinding.TopHideFragmentBinding
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.artistmodule.viewmodel.ChannelListViewModel

/**
 * Each of the four adapters wraps one of the lists below by reference, so observers change the
 * list in place and only call notify on the adapter.
 */
class TopHideFragment : BaseFragment<TopHideFragmentBinding>() {
    private var supportAdapter: CreatorListAdapter? = null
    private var focusAdapter: CreatorListAdapter? = null
    private var historyAdapter: CreatorListAdapter? = null
    private var hideGroupAdapter: CreatorListAdapter? = null
    private var listType = 0        // 更多列表类型，2 为历史浏览
    private var viewModel: ChannelListViewModel? = null
    private val supportList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private val focusList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private val historyList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private val hideGroupList: ArrayList<ChannelListEntityForData> = arrayListOf()
    /**
     * page, totalPage, pageSize and isRefresh drive the overlay list: page is the next or current
     * page sent to loadData, and isRefresh decides whether a response replaces or appends.
     */
    private var page = 1
    private var totalPage = 1
    private var pageSize = 60
    private var isRefresh = true
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * These three counters page the browse history grid (rvHistory), not the subscription grid:
     * the history observers and finishSupportLoad read them.
     */
    private var supportPage = 1
    private var supportPageSize = 50
    private var supportTotalPage = 1
    /**
     * Delay between folding the panel and opening a creator page, used by every item click
     * handler.
     */
    val delayMillis: Long = 300L

    //关闭按钮，隐藏更多列表
    fun onCloseMoreClick(view: View) {
        mBinding.groupListLayout.visibility = View.GONE
    }

    //更多按钮，显示"我看过的"列表
    fun onShowMoreClick(view: View) {
        // Resets paging so the first response clears hideGroupList in the groupListData observer
        // before adding rows.
        mBinding.groupListLayout.visibility = View.VISIBLE
        mBinding.tvGroupListTitle.text = "我看过的创作者"
        this.page = 1
        this.isRefresh = true
        listType = 2
        loadData()
    }

    //热搜按钮，打开热搜页
    fun onHotSearchClick(view: View) {
        // Navigates with the hosting activity as context.
        ARouter.getInstance().build("/ArtistModule/HotSearchActivity").navigation(requireActivity())
    }

    override fun initData() {
        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
        // only as long as the fragment does.
        var channelListViewModel: ChannelListViewModel = ViewModelProvider(this).get(ChannelListViewModel::class.java)
        viewModel = channelListViewModel
        channelListViewModel?.supportListData?.observe(this, Observer {
            supportList.clear()
            val data = it.data ?: arrayListOf()
            // Only four items are shown and the "more" button marks overflow; with the size-5
            // request in requestTopDataList, 5 results show 4 plus the button, while 4 results
            // show all 4 without it.
            if (data.size > 4) {
                supportList.addAll(ArrayList(data.subList(0, 4)))
                mBinding.btnMyMore.visibility = View.VISIBLE
            } else {
                supportList.addAll(data)
                mBinding.btnMyMore.visibility = View.GONE
            }
            // Local copy lets the compiler smart-cast the nullable field for hasEmptyView.
            val adapter = supportAdapter
            // The empty view is inflated and attached once; later updates only notify. If the
            // adapter is still null, the inflated view is never attached.
            if (adapter != null && adapter.hasEmptyView()) {
                adapter.notifyDataSetChanged()
            } else {
                // The empty placeholder is full width and 80 dp tall, converted to pixels for the
                // current screen.
                val emptyView = View.inflate(requireContext(), R.layout.artist_empty_creator_home_page_top, null)
                emptyView.findViewById<TextView>(R.id.tv_empty_content).text = "暂无订阅"
                emptyView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                )
                supportAdapter?.setEmptyView(emptyView)
                supportAdapter?.notifyDataSetChanged()
            }
        })
        // Each error LiveData delivers a message string that is shown as a toast.
        viewModel?.supportErrorData?.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })
        viewModel?.focusListData?.observe(this, Observer {
            focusList.clear()
            val data = it.data ?: arrayListOf()
            if (data.size > 4) {
                focusList.addAll(ArrayList(data.subList(0, 4)))
                mBinding.btnFocusOnMore.visibility = View.VISIBLE
            } else {
                focusList.addAll(data)
                mBinding.btnFocusOnMore.visibility = View.GONE
            }
            // Same once-only empty-view logic as the subscription grid, written with a safe-call
            // comparison.
            if (focusAdapter?.hasEmptyView() == true) {
                focusAdapter?.notifyDataSetChanged()
            } else {
                val emptyView = View.inflate(requireContext(), R.layout.artist_empty_creator_home_page_top, null)
                emptyView.findViewById<TextView>(R.id.tv_empty_content).text = "暂无关注"
                emptyView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                )
                focusAdapter?.setEmptyView(emptyView)
                focusAdapter?.notifyDataSetChanged()
            }
        })
        viewModel?.focusErrorData?.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })
        viewModel?.historyListData?.observe(this, Observer {
            // A missing totalPage counts as one page, which ends history paging after the first
            // page.
            supportTotalPage = it.totalPage ?: 1
            // 处理第一页
            if (supportPage == 1) {
                historyList.clear()
            }
            val data = it.data ?: arrayListOf()
            historyList.addAll(data)
            val adapter = historyAdapter
            if (adapter == null || !adapter.hasEmptyView()) {
                val emptyView = View.inflate(requireContext(), R.layout.artist_empty_creator_home_page_top, null)
                emptyView.findViewById<TextView>(R.id.tv_empty_content).text = "暂无浏览记录"
                emptyView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                )
                historyAdapter?.setEmptyView(emptyView)
            }
            // Notifies on every response, whether or not an empty view was just attached.
            historyAdapter?.notifyDataSetChanged()
            finishSupportLoad()
        })
        viewModel?.historyErrorData?.observe(this, Observer {
            // Undoes the increment made in onSupportLoadMore so the next load-more asks for the
            // same page again; the floor keeps it at 1 or more.
            supportPage = supportPage - 1
            if (supportPage < 1) {
                supportPage = 1
            }
            ToastUtils.showToast(requireContext(), it)
            finishSupportLoad()
        })
        viewModel?.groupListData?.observe(this, Observer {
            if (isRefresh) {
                hideGroupList.clear()
            }
            hideGroupList.addAll(it.data ?: arrayListOf())
            // A missing totalPage becomes 0, so finishMainLoad sees page >= totalPage and turns
            // load-more off.
            totalPage = it.totalPage ?: 0
            if (isRefresh) {
                hideGroupAdapter?.notifyDataSetChanged()
            } else {
                // When appending, only the new tail is announced: after adding 60 rows to 60
                // existing ones, the insert starts at 120 - 60 = 60 with count 60.
                if ((it.data?.size ?: 0) > 0) {
                    try {
                        // data is known to be non-empty here, so the !! cannot fail on null; any
                        // exception from the adapter is printed and the load still finishes.
                        hideGroupAdapter?.notifyItemRangeInserted(hideGroupList.size - it.data!!.size, it.data!!.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            finishMainLoad()
        })
        // Same rollback as the history error path: a failed page is requested again on the next
        // load-more, never going below page 1.
        viewModel?.groupErrorData?.observe(this, Observer {
            page = page - 1
            if (page <= 0) {
                page = 1
            }
            ToastUtils.showToast(requireContext(), it)
            finishMainLoad()
        })
        // Requests start only after every observer is registered, so no first response is missed.
        requestTopDataList()
    }

    override fun createBinding(): TopHideFragmentBinding {
        return TopHideFragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.btnFold.setOnClickListener {
            onFoldClick(it)
        }
        mBinding.btnCloseGroupList.setOnClickListener {
            onCloseMoreClick(it)
        }
        // The subscription and follow "more" buttons open separate screens, while the history
        // "more" button opens the overlay list here.
        mBinding.btnMyMore.setOnClickListener {
            onMySubscribeClick(it)
        }
        mBinding.btnFocusOnMore.setOnClickListener {
            onMyFollowClick(it)
        }
        mBinding.btnHistoryMore.setOnClickListener {
            onShowMoreClick(it)
        }
        mBinding.btnHotSearch.setOnClickListener {
            onHotSearchClick(it)
        }
        // The search entry reuses the hot-search handler by clicking that button.
        mBinding.searchEntry.setOnClickListener {
            onMyMoreClick(it)
        }
        // Refresh layouts are set up before the grids; all adapters are created here, so observers
        // that fire before this find null adapters and skip their updates.
        initMainRefresh()
        initSupportRefresh()
        setSupportCreatorInfo()
        setFocusOnCreatorInfo()
        setHistoryCreatorInfo()
        initHideGroupList()
    }

    // 完成历史浏览列表的加载
    private fun finishSupportLoad() {
        mBinding.historyRefreshLayout.finishLoadMore()
        // supportTotalPage comes from the latest history response; for example on page 3 of 3,
        // load-more is disabled and the no-more-data footer is shown.
        if (supportPage >= supportTotalPage) {
            mBinding.historyRefreshLayout.setEnableLoadMore(false)
            mBinding.historyRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.historyRefreshLayout.setEnableLoadMore(true)
            mBinding.historyRefreshLayout.setNoMoreData(false)
        }
    }

    // 设置隐藏列表的适配器和布局管理器
    private fun initHideGroupList() {
        // The overlay grid scrolls normally, unlike the three preview grids.
        hideGroupAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, hideGroupList)
        mBinding.rvGroupList.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = hideGroupAdapter
        }
        // 添加隐藏列表项点击事件监听器
        hideGroupAdapter?.registerItemClickListener { position ->
            detailSupportItemClickListener(position)
        }
    }

    // 初始化更多列表的刷新控件和监听器
    private fun initMainRefresh() {
        mBinding.groupRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until finishMainLoad finds more pages than the current one.
        mBinding.groupRefreshLayout.setEnableLoadMore(false)
        mBinding.groupRefreshLayout.setOnRefreshListener(refreshListener)
        mBinding.groupRefreshLayout.setOnLoadMoreListener(loadMoreListener)
        mBinding.groupRefreshLayout.setEnableAutoLoadMore(true)
        mBinding.groupRefreshLayout.setEnableScrollContentWhenLoaded(false)
        mBinding.groupRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    // 初始化历史浏览列表的刷新控件和监听器
    private fun initSupportRefresh() {
        mBinding.historyRefreshLayout.setEnableRefresh(false)
        mBinding.historyRefreshLayout.setEnableLoadMore(false)
        mBinding.historyRefreshLayout.setOnLoadMoreListener(supportLoadMoreListener)
        mBinding.historyRefreshLayout.setEnableAutoLoadMore(true)
    }

    // 设置首页订阅列表的适配器和布局管理器
    private fun setSupportCreatorInfo() {
        supportAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, supportList).also { adapter ->
            mBinding.rvSupport.let {
                // 创建不可纵向滚动的布局管理器
                val customLayoutManager = object : GridLayoutManager(requireContext(),4){
                    // The grid never scrolls vertically on its own, so all rows are laid out in
                    // one block.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                it.layoutManager = customLayoutManager
                it.adapter = adapter
            }
            // The listener receives the adapter position, which indexes supportList directly
            // because the adapter wraps that list.
            adapter.registerItemClickListener { position ->
                previewSupportItemClickListener(position)
            }
        }
    }

    // 设置首页关注列表的适配器和布局管理器
    private fun setFocusOnCreatorInfo() {
        focusAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, focusList).also { adapter ->
            mBinding.rvFocusOn.let {
                val customLayoutManager = object : GridLayoutManager(requireContext(),4){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                it.layoutManager = customLayoutManager
                it.adapter = adapter
            }
            adapter.registerItemClickListener { position ->
               previewFocusOnItemClickListener(position)
            }
        }
    }

    // 设置历史浏览列表的适配器和布局管理器
    private fun setHistoryCreatorInfo() {
        historyAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, historyList).also { adapter ->
            mBinding.rvHistory.let {
                val customLayoutManager = object : GridLayoutManager(requireContext(),4){
                    override fun canScrollVertically(): Boolean {
                       return false
                    }
                }
                it.layoutManager = customLayoutManager
                it.adapter = adapter
            }
            adapter.registerItemClickListener { position ->
                previewHistoryItemClickListener(position)
            }
        }
    }

    // 处理订阅列表项点击事件
    private fun previewSupportItemClickListener(position: Int) {
        // Clicking btnFold posts the fold event through onFoldClick before navigation is
        // scheduled.
        mBinding.btnFold.performClick()
        // A null userId is sent as an empty string rather than skipping navigation.
        val userId = supportList[position].userId ?: ""
        handler.postDelayed({ // 延迟打开创作者主页
            openArtistHomePage(userId)
        }, delayMillis)
    }

    // 关闭MorePage的方法
    fun closeMorePage() {
        // Goes through the close button so its listener hides the overlay; nothing happens when
        // the overlay is already gone.
        if (mBinding.groupListLayout.visibility == View.VISIBLE) {
            mBinding.btnCloseGroupList.performClick()
        }
    }

    // 处理关注列表项点击事件
    private fun previewFocusOnItemClickListener(position: Int) {
        mBinding.btnFold.performClick()
        // Same fold-then-delayed-open sequence as the subscription grid, reading from focusList.
        val userId = focusList[position].userId ?: ""
        handler.postDelayed( { // 延迟打开创作者主页
            openArtistHomePage(userId)
        }, delayMillis)
    }


    // 处理历史浏览记录列表项点击事件
    private fun previewHistoryItemClickListener(position: Int) {
        mBinding.btnFold.performClick()
        // Indexes historyList, which may hold several appended pages.
        val userId = historyList[position].userId ?: ""
        handler.postDelayed({ // 延迟打开创作者主页
            openArtistHomePage(userId)
        }, delayMillis)
    }

    // 处理隐藏布局列表项点击事件
    private fun detailSupportItemClickListener(position: Int) {
        mBinding.btnFold.performClick()
        // Indexes hideGroupList, the overlay list, even though the method name mentions support.
        val userId = hideGroupList[position].userId ?: ""
        handler.postDelayed({ // 延迟打开创作者主页
            openArtistHomePage(userId)
        }, delayMillis)
    }

    // 处理订阅点击事件
    private fun onMySubscribeClick(view: View) {
        ARouter.getInstance().build("/MineModule/MySubscribeActivity").navigation()
    }

    // 处理关注点击事件
    private fun onMyFollowClick(view: View) {
        ARouter.getInstance().build("/MineModule/MyFollowActivity").navigation()
    }

    //转发点击到热搜按钮
    private fun onMyMoreClick(view: View) {
        // Forwards through performClick so the hot-search listener stays the single path to that
        // page.
        mBinding.btnHotSearch.performClick()
    }
    //折叠state的折叠按钮
    private fun onFoldClick(view: View){
        // Only posts an event; whatever listens on the EventBus does the folding.
        EventBus.getDefault().post(JSInterfaceEvent("folding_tab_dynamic_top_page"))
    }

    // 请求首页数据列表的方法
    fun requestTopDataList() {
        // Five items are requested for the four-slot grids so the observers can tell whether a
        // "more" button is needed; history starts with a full page of 50.
        viewModel?.requestSupportList(1, 5)
        viewModel?.requestFocusList(1, 5)
        viewModel?.requestHistoryList(1, supportPageSize)
    }


    // 处理历史浏览列表的加载更多
    private fun onSupportLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; historyErrorData rolls it back if the request
        // fails.
        supportPage++
        viewModel?.requestHistoryList(supportPage, supportPageSize)
    }


    // 处理更多列表加载更多
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Appending mode: the groupListData observer keeps existing rows and announces only the
        // inserted range.
        this.isRefresh = false;
        page++
        loadData()
    }

    // 处理更多列表刷新
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh mode: the next response clears hideGroupList and triggers a full notify.
        this.isRefresh = true
        page = 1
        loadData()
    }

    // 按列表类型加载更多列表的数据
    private fun loadData() {
        // listType picks which "more" request fills the overlay list; other values request
        // nothing.
        when (listType) {
            0 -> {
                viewModel?.requestMoreFocusList(page, pageSize)
            }
            1 -> {
                viewModel?.requestMoreSupportList(page, pageSize)
            }
            2 -> {
                viewModel?.requestMoreHistoryList(page, pageSize)
            }
        }
    }

    // 打开艺术家页面的方法
    fun openArtistHomePage(userId: String) {
        val bundle = Bundle()
        // The target page reads the creator id from the "queryUserID" extra.
        bundle.putString("queryUserID", userId)
        ARouter.getInstance().build("/ArtistModule/ArtistInfoPageActivity").with(bundle).navigation()
    }

    // 完成更多列表加载的方法
    private fun finishMainLoad() {
        // Both finish calls are made whether the request was a refresh or a load-more, so neither
        // indicator is left spinning.
        mBinding.groupRefreshLayout.finishRefresh()
        mBinding.groupRefreshLayout.finishLoadMore()
        // With page 1 and totalPage 3, load-more stays on and the no-more flag is cleared; with
        // page 3 and totalPage 3, it is turned off.
        if (page >= totalPage) {
            mBinding.groupRefreshLayout.setEnableLoadMore(false)
            mBinding.groupRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.groupRefreshLayout.setEnableLoadMore(true)
            mBinding.groupRefreshLayout.setNoMoreData(false)
        }
    }

    // 创建刷新监听器
    private var refreshListener: OnRefreshListener = OnRefreshListener { refreshLayout ->
        onRefresh(refreshLayout)
    }

    // 创建加载更多监听器
    private var loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { refreshLayout ->
        onLoadMore(refreshLayout)
    }

    // 创建历史浏览列表的加载更多监听器
    private var supportLoadMoreListener: OnLoadMoreListener? =
        OnLoadMoreListener { refreshLayout -> this.onSupportLoadMore(refreshLayout) }
}
