/*
 * Shows the user's passes, either as a flat, draggable list or, under creator sort, as an
 * expandable list of creator groups, under a header with pass statistics and three small creator
 * grids (subscribed, followed, recently viewed), plus a paged full-screen creator list. Clicks and
 * lifecycle callbacks call request methods on MyPassViewModel, and the results come back through
 * the LiveData observers registered in initData. Those observers refill, in place, the backing
 * lists that the adapters were built with, and then notify the adapters. The shared state is
 * sortType, which picks the endpoint in reloadPassData; listMode, passPageNo and isRefresh, which
 * drive the paged creator list; and creatorPageNo, which drives history paging. The grid adapters
 * are null until initView creates them, and the observers use safe calls, so results that arrive
 * earlier only update the lists.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.entity.ChannelListEntityForData
import com.elrevex.creator.dialog.AskForPassDialog
import com.elrevex.creator.entity.CreatorPassList
import com.elrevex.creator.entity.OrderListEntity
import com.elrevex.creator.entity.PassListEntity
import com.elrevex.oldprojectmodule.room.helper.DownloadMusicDataBase
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR
import com.elrevex.chatmodule.view.chatlist.CreatorListAdapter
import com.valmelio.creator.databinding.FragmentMyPassBinding
import com.valmelio.creator.databinding.LayoutMyPassEmptyBinding
import com.valmelio.creator.databinding.LayoutMyPassHeaderBinding
import com.elrevex.creator.view.pass.adapter.PassItemDragCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.creator.view.pass.adapter.MyPassAdapter
import com.elrevex.creator.view.pass.adapter.MyPassExpandAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.creator.viewmodel.pass.MyPassViewModel
import java.util.ArrayList
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/**
 * 我的通行证界面
 */
class MyPassFragment : BaseFragment<FragmentMyPassBinding>() {

    /**
     * Set true in initView and then kept equal to !hidden by onHiddenChanged; onResume and the
     * EventBus handler check it, so a hidden fragment neither refetches nor opens artist pages.
     */
    private var isVisibleToUser = false
    /**
     * The four grid adapters are created in setSupportCreatorInfo, setFocusOnCreatorInfo,
     * setHistoryCreatorInfo and initHideGroupList, each over the matching creators list declared
     * below.
     */
    private var supportAdapter: CreatorListAdapter? = null
    private var focusOnAdapter: CreatorListAdapter? = null
    private var historyAdapter: CreatorListAdapter? = null
    private var hideGroupAdapter: CreatorListAdapter? = null

   /**
    * Inflated once and reused as the flat list's empty view whenever a pass result is empty.
    */
   private val emptyLayout by lazy {
        LayoutMyPassEmptyBinding.inflate(layoutInflater)
    }
    /**
     * Inflated without a parent and added as the flat list's header in initView; observers and
     * click handlers all reach this same lazy instance.
     */
    private val headerBinding by lazy {
        LayoutMyPassHeaderBinding.inflate(layoutInflater)
    }
    /**
     * Built over passList and subPassSortNums; the passListData observer clears and refills these
     * same list objects and then only notifies, so they must keep their identity.
     */
    private val myPassAdapter by lazy {
        MyPassAdapter(passList, subPassSortNums).apply {
            addChildClickViewIds(CreatorR.id.iv_player)
            // The clicked item is cast to PassListEntity and its album fields are sent to the
            // detail page; a null livePassFlag is sent as false.
            setOnItemClickListener { adapter, _, i ->
                val entity = adapter.getItem(i) as PassListEntity
                val passSearchBundle = Bundle().apply {
                    putString("specialId", entity.specialId)
                    putString("specialName", entity.specialName)
                    putString("albumImg", entity.albumImg)
                    putString("albumId", entity.albumId)
                    putString("artistName", entity.artistName)
                    putString("albumDescription", entity.albumDescription)
                    putBoolean("livePassFlag", entity.livePassFlag ?: false)
                }
                openNewActivity("/CreatorModule/MyPassDetailActivity", passSearchBundle)
            }
            // The player icon opens the special player for the album at that position in passList,
            // with an empty share user uuid.
            setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    CreatorR.id.iv_player -> {
                        val bundle = Bundle().apply {
                            putString("shareUrlUserUuid", "")
                            putString("albumId", passList[i].albumId)
                        }
                        navigateTo("/MusicPlayerModule/SpecialActivity", bundle)
                    }
                }
            }
            // 订单信息获取
            setOnOrderListener(object : MyPassAdapter.OnOrderListener {
                // The adapter hands collected orders here, and they are passed to the view model
                // for lookup.
                override fun onOrderList(data: MutableList<OrderListEntity>) {
                    viewModel.requestOrderInfo(data)
                }
            })
        }
    }

    /**
     * Shown instead of the flat list when sortType is "4"; it reads groupList, which the
     * creatorPassListData observer refills in place.
     */
    private val myPassExpandAdapter by lazy {
        MyPassExpandAdapter(groupList).apply {
            // 绑定子项点击事件，处理基本信息
            setOnPassClickListener(object : MyPassExpandAdapter.OnPassClickListener {
                // Opens the same sort overlay that the header sort button opens.
                override fun onSortClick(view: View) {
                    mBinding.constraintChoose.visibility = View.VISIBLE
                }

                override fun onPlayClick(passListEntity: PassListEntity) {
                    val bundle = Bundle().apply {
                        putString("shareUrlUserUuid", "")
                        putString("albumId", passListEntity.albumId)
                    }
                    navigateTo("/MusicPlayerModule/SpecialActivity", bundle)
                }

                // Unlike the flat list's item click, this bundle carries no artistName and no
                // livePassFlag.
                override fun onDetailClick(passListEntity: PassListEntity) {
                    val passSearchBundle = Bundle().apply {
                        putString("specialId", passListEntity.specialId)
                        putString("specialName", passListEntity.specialName)
                        putString("albumId", passListEntity.albumId)
                        putString("albumImg", passListEntity.albumImg)
                        putString("albumDescription", passListEntity.albumDescription)

                    }
                    openNewActivity("/CreatorModule/MyPassDetailActivity", passSearchBundle)
                }

                override fun onSearchClick(view: View) {
                    onSearchBarClick(view)
                }
            })
        }
    }

    /**
     * Scoped to this fragment; lazy, so the view model is created on first use from initData or a
     * click handler.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyPassViewModel::class.java)
    }


    private val passList = mutableListOf<PassListEntity>()
    /**
     * Parallel to passList: index i holds passList[i].subPassSortnum, or "" when that is null; it
     * is rebuilt on every flat list result.
     */
    private var subPassSortNums = mutableListOf<String>()
    private val groupList = mutableListOf<CreatorPassList>()
    private var sortType = "1" // 1.默认排序 2.购买时间排序 3.最后更新排序 4.创作者排序
    val density = BaseApplication.getInstance().resources.displayMetrics.density
    /**
     * initView attaches animatorListener, so the end or the cancel of this set calls
     * MiddleLayoutHelper.onCloseFinished.
     */
    var animatorSet: AnimatorSet = AnimatorSet()

    /**
     * 200 + 100 = 300 ms; grid item clicks wait this long after triggering the close before
     * opening the artist page.
     */
    val animationDuration = 200L + 100
    /**
     * Holds at most four entries, cut down by the supportCreatorData observer; the focusOn list
     * below is treated the same way.
     */
    private var supportCreators = ArrayList<ChannelListEntityForData>()
    private var focusOnCreators = ArrayList<ChannelListEntityForData>()
    /**
     * Grows page by page as history loads; it is cleared only when creatorPageNo is 1.
     */
    private var historyCreators = ArrayList<ChannelListEntityForData>()
    /**
     * Backs the full-screen paged list in groupRecyclerView for whichever listMode was opened
     * last.
     */
    private var hideGroupCreators = ArrayList<ChannelListEntityForData>()
    private var listMode = 0 //列表类型  0-我订阅的创作者  1-我关注的创作者  2-我看过的创作者
    /**
     * Paging state for hideGroupCreators: passTotalPages comes from each creatorListData result,
     * with 0 when totalPage is null, and pages hold 60 items.
     */
    private var passPageNo = 1
    private var passTotalPages = 1
    private var passPageSize = 60
    /**
     * true makes the creatorListData observer replace hideGroupCreators; false makes it append and
     * notify only the inserted range.
     */
    private var isRefresh = true
    /**
     * Main-looper handler used to bring download lookups back to the UI thread and to delay artist
     * navigation.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Paging state for the history grid: pages of 50, with creatorTotalPages taken from each
     * result and defaulting to 1.
     */
    private var creatorPageNo = 1
    private var creatorPageSize = 50
    private var creatorTotalPages = 1

    // 隐藏排序选择布局
    private fun onChooseOverlayClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
    }

    // 隐藏排序选择布局
    private fun onChooseCancelClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
    }

    // 关闭布局中部蒙层
    private fun onChooseDismissClick(view: View) {
        // Wired to the header's sortCloseLayout in initView; it has the same effect as the overlay
        // and cancel handlers above.
        mBinding.constraintChoose.visibility = View.GONE
    }

    /**
     * Builds a new focusable popup on each call, 129 × 117 dp converted to pixels, and anchors it
     * under the tapped view; each option dismisses the popup after acting.
     */
    private fun showChoosePopup(view: View) {
        val inflate = LayoutInflater.from(context).inflate(CreatorR.layout.creator_pass_choose, null)
        val width = DisplayUtils.convertDp2Pixel(129f, requireContext()).toInt()
        val height = DisplayUtils.convertDp2Pixel(117f, requireContext()).toInt()
        val mShowChooseStyle = PopupWindow(inflate, width, height, true)
        val tv1 = inflate.findViewById<TextView>(CreatorR.id.tv_1)
        val tv2 = inflate.findViewById<TextView>(CreatorR.id.tv_2)
        tv1.setOnClickListener {
            // 求通行证
            val dialog = AskForPassDialog(requireActivity())
            // The XPopup is destroyed on dismiss, and a new AskForPassDialog is built for every
            // tap.
            com.lxj.xpopup.XPopup.Builder(requireActivity())
                .navigationBarColor(-1)
                .isLightNavigationBar(true)
                .borderRadius(10f)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show()

            mShowChooseStyle.dismiss()
        }
        tv2.setOnClickListener {
            // Broadcast on the default EventBus; this fragment's own subscriber handles only
            // "choose_search_creator", so other subscribers act on this event.
            EventBus.getDefault().post(JSInterfaceEvent("open_nfc"))
            mShowChooseStyle.dismiss()
        }
        mShowChooseStyle.showAsDropDown(view, 0, 0, Gravity.CENTER)
    }

    // 显示排序选择布局
    private fun onChooseShowClick(view: View) {
        mBinding.constraintChoose.visibility = View.VISIBLE
    }

    // 默认选中选项排序
    private fun onSortDefaultClick(view: View) {
        // Each sort handler hides the overlay, relabels the header and restyles the options, and
        // it must set sortType before reloadPassData, which reads it.
        mBinding.constraintChoose.visibility = View.GONE
        headerBinding.tvSortType.text = "默认"
        styleSortOptions(selectDefaultSort = true)
        sortType = "1"
        reloadPassData()
    }

    /**
     * Sort "4" asks for the creator-grouped list, which lands in creatorPassListData; any other
     * value asks for page 1 of the flat list in that order, which lands in passListData. Both
     * paths also refresh the header grids, which resets history paging, and the header statistics.
     * Sort clicks, passChangedData, onHiddenChanged(false) and onResume all call it.
     */
    private fun reloadPassData() {
        if (sortType.equals("4")) {
            viewModel.requestCreatorPassList()
        } else {
            viewModel.requestPassList(1, sortType)
        }
        requestTopDataList()
        viewModel.requestChannelProperties()
    }

    // 创作者排序选中
    private fun onSortCreatorClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
        headerBinding.tvSortType.text = "创作者"
        styleSortOptions(selectCreatorSort = true)
        sortType = "4"
        reloadPassData()
    }

    // 购买时间排序选中
    private fun onSortPurchaseTimeClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
        headerBinding.tvSortType.text = "购买时间"
        sortType = "2"
        // The purchase-time option is styled through the selectCrowdFundingTimeSort flag.
        styleSortOptions(selectCrowdFundingTimeSort = true)
        reloadPassData()
    }

    // 最后更新排序选中

    private fun onSortLastUpdateClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
        headerBinding.tvSortType.text = "最后更新"
        styleSortOptions(selectLatestUpdateSort = true)
        sortType = "3"
        reloadPassData()
    }

    // 隐藏排序选择布局
    private fun onChooseBackClick(view: View) {
        mBinding.constraintChoose.visibility = View.GONE
    }

    // 跳转到搜索
    private fun onSearchBarClick(view: View) {
        navigateTo("/ArtistModule/HotSearchActivity")
    }

    // 我订阅的创作者
    private fun onSubscribedTabClick(view: View) {
        // Opens the full-screen list and restarts paging at page 1 with isRefresh set, so the
        // first result replaces whatever the previous list mode showed. The following and viewed
        // handlers differ only in title and listMode.
        mBinding.groupListLayout.visibility = View.VISIBLE
        mBinding.tvGroupListTitle.text = "我订阅的创作者"
        passPageNo = 1
        isRefresh = true
        listMode = 0
        loadPassList()
    }

    // 我关注的创作者
    private fun onFollowingTabClick(view: View) {
        mBinding.groupListLayout.visibility = View.VISIBLE
        mBinding.tvGroupListTitle.text = "我关注的创作者"
        passPageNo = 1
        isRefresh = true
        listMode = 1
        loadPassList()
    }

    // 我看过的创作者
    private fun onViewedTabClick(view: View) {
        mBinding.groupListLayout.visibility = View.VISIBLE
        mBinding.tvGroupListTitle.text = "我看过的创作者"
        passPageNo = 1
        isRefresh = true
        listMode = 2
        loadPassList()
    }

    // 列表类型点击后隐藏布局
    private fun onGroupListOverlayClick(view: View) {
        mBinding.groupListLayout.visibility = View.GONE
    }

    /**
     * The user id is read before the close is triggered, and a null id becomes "". Clicking
     * btnClose goes through onCloseClick, and the artist page opens animationDuration (300 ms)
     * later on the main handler.
     */
    private fun previewHistoryItemClickListener(position: Int) {
        // 关闭中间布局
        mBinding.btnClose.performClick()
        val id = historyCreators[position].userId ?: ""
        handler.postDelayed({
            openArtistHomePage(id)
        }, animationDuration)
    }

    private fun previewSupportItemClickListener(position: Int) {
        mBinding.btnClose.performClick()
        val id = supportCreators[position].userId ?: ""
        handler.postDelayed({
            openArtistHomePage(id)
        }, animationDuration)
    }

    private fun previewFocusOnItemClickListener(position: Int) {
        mBinding.btnClose.performClick()
        val id = focusOnCreators[position].userId ?: ""
        handler.postDelayed({
            openArtistHomePage(id)
        }, animationDuration)
    }

    /**
     * Used by the full-screen paged list, so the position indexes hideGroupCreators rather than
     * supportCreators.
     */
    private fun detailSupportItemClickListener(position: Int) {
        mBinding.btnClose.performClick()
        val id = hideGroupCreators[position].userId ?: ""
        handler.postDelayed({
            openArtistHomePage(id)
        }, animationDuration)
    }

    /**
     * listMode 0, 1 and 2 choose the endpoint, and all three deliver to creatorListData; any other
     * value sends no request.
     */
    private fun loadPassList() {
        when (listMode) {
            0 -> viewModel.requestSubscribedCreators(passPageNo, passPageSize)
            1 -> viewModel.requestFollowedCreators(passPageNo, passPageSize)
            2 -> viewModel.requestViewedCreators(passPageNo, passPageSize)
        }
    }

    private fun setFocusOnCreatorInfo() {
        // Four columns; the header observer caps this list at four entries, so the grid shows one
        // row.
        focusOnAdapter = CreatorListAdapter(
            com.elrevex.chatmodule.R.layout.chat_item_creator_list,
            focusOnCreators
        )
        mBinding.rvFocusOn.apply {
            // Vertical scrolling is disabled so the grid does not scroll inside its parent.
            layoutManager = object : GridLayoutManager(requireContext(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            adapter = focusOnAdapter
        }
        focusOnAdapter?.registerItemClickListener {
            previewFocusOnItemClickListener(it)
        }
    }

    private fun setHistoryCreatorInfo() {
        // Same four-column, non-scrolling grid, but over the whole paged history list;
        // historyRefreshLayout loads more pages.
        historyAdapter = CreatorListAdapter(
            com.elrevex.chatmodule.R.layout.chat_item_creator_list,
            historyCreators
        )
        mBinding.rvHistory.apply {
            layoutManager = object : GridLayoutManager(requireContext(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            adapter = historyAdapter
        }
        historyAdapter?.registerItemClickListener {
            previewHistoryItemClickListener(it)
        }
    }

    private fun setSupportCreatorInfo() {
        // Same non-scrolling four-column grid for the first four subscribed creators.
        supportAdapter = CreatorListAdapter(
            com.elrevex.chatmodule.R.layout.chat_item_creator_list,
            supportCreators
        )
        mBinding.rvSupport.apply {
            layoutManager = object : GridLayoutManager(requireContext(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            adapter = supportAdapter
        }
        supportAdapter?.registerItemClickListener {
            previewSupportItemClickListener(it)
        }
    }

    /**
     * Ends any running refresh and load-more animation, then allows more loading only while pages
     * remain. For example, with totalPage 3, loading page 3 gives 3 >= 3, so load more turns off
     * with the no-more-data footer; a null totalPage gives 0, so page 1 already ends paging.
     */
    private fun updatePassLoadState() {
        mBinding.groupRefreshLayout.finishRefresh()
        mBinding.groupRefreshLayout.finishLoadMore()
        if (passPageNo >= passTotalPages) {
            // 没有更多数据
            mBinding.groupRefreshLayout.setEnableLoadMore(false)
            mBinding.groupRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.groupRefreshLayout.setEnableLoadMore(true)
            mBinding.groupRefreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Same rule for history paging; there is no finishRefresh because refresh is disabled on this
     * layout.
     */
    private fun updateCreatorLoadState() {
        mBinding.historyRefreshLayout.finishLoadMore()
        if (creatorPageNo >= creatorTotalPages) {
            // 没有更多数据
            mBinding.historyRefreshLayout.setEnableLoadMore(false)
            mBinding.historyRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.historyRefreshLayout.setEnableLoadMore(true)
            mBinding.historyRefreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Callers pass exactly one flag, so the chosen option is drawn in color_333333 bold and the
     * other three in color_999999 regular.
     */
    private fun styleSortOptions(
        selectDefaultSort: Boolean = false,
        selectCreatorSort: Boolean = false,
        selectCrowdFundingTimeSort: Boolean = false,
        selectLatestUpdateSort: Boolean = false,
    ) {
        mBinding.tvSortDefault.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), if (selectDefaultSort) R.color.color_333333 else R.color.color_999999))
        mBinding.tvSortDefault.typeface = if (selectDefaultSort) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.tvSortCreator.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), if (selectCreatorSort) R.color.color_333333 else R.color.color_999999))
        mBinding.tvSortCreator.typeface = if (selectCreatorSort) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.tvSortPurchaseTime.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), if (selectCrowdFundingTimeSort) R.color.color_333333 else R.color.color_999999))
        mBinding.tvSortPurchaseTime.typeface = if (selectCrowdFundingTimeSort) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.tvSortLastUpdate.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), if (selectLatestUpdateSort) R.color.color_333333 else R.color.color_999999))
        mBinding.tvSortLastUpdate.typeface = if (selectLatestUpdateSort) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun initHideGroupList() {
        // Unlike the header grids, this grid keeps normal scrolling because it pages inside
        // groupRefreshLayout.
        hideGroupAdapter = CreatorListAdapter(
            com.elrevex.chatmodule.R.layout.chat_item_creator_list,
            hideGroupCreators
        )
        mBinding.groupRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = hideGroupAdapter
        }
        hideGroupAdapter?.registerItemClickListener {
            detailSupportItemClickListener(it)
        }
    }

    private val refreshListener = OnRefreshListener {
        // 刷新
        isRefresh = true
        passPageNo = 1
        loadPassList()
    }

    private val loadMoreListener = OnLoadMoreListener {
        // The page number is increased before the request; creatorListError steps it back when the
        // request fails, for example from 2 back to 1.
        isRefresh = false
        passPageNo++
        loadPassList()
    }

    private val creatorLoadMoreListener = OnLoadMoreListener {
        // 浏览记录加载更多
        creatorPageNo += 1
        viewModel.requestHistoryCreators(creatorPageNo, creatorPageSize)
    }

    private fun initPassRefreshLayout() {
        // Load more starts disabled and is switched on by updatePassLoadState only when a result
        // leaves pages remaining. Loading when the content does not fill the screen lets a short
        // first page still fetch the next one.
        mBinding.groupRefreshLayout.setEnableRefresh(true)
        mBinding.groupRefreshLayout.setEnableLoadMore(false)
        mBinding.groupRefreshLayout.setOnRefreshListener(refreshListener)

        mBinding.groupRefreshLayout.setOnLoadMoreListener(loadMoreListener)
        mBinding.groupRefreshLayout.setEnableAutoLoadMore(true)
        mBinding.groupRefreshLayout.setEnableOverScrollDrag(false)
        mBinding.groupRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
    }

    private fun initCreatorRefreshLayout(){
        // History has no pull-to-refresh, and load more stays off until the first history result
        // reports more pages.
        mBinding.historyRefreshLayout.setEnableRefresh(false)
        mBinding.historyRefreshLayout.setEnableLoadMore(false)
        mBinding.historyRefreshLayout.setOnLoadMoreListener(creatorLoadMoreListener)
        mBinding.historyRefreshLayout.setEnableAutoLoadMore(true)
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // Both end and cancel call onCloseFinished, so close cleanup runs however the animation
        // stops.
        override fun onAnimationEnd(animation: Animator) {
            MiddleLayoutHelper.onCloseFinished(this@MyPassFragment)
        }

        override fun onAnimationCancel(animation: Animator) {
            MiddleLayoutHelper.onCloseFinished(this@MyPassFragment)
        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    /**
     * initData registers every LiveData observer with the fragment as owner and then requests the
     * header grids; the flat and grouped pass lists and the statistics are requested through
     * reloadPassData.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.passListData.observe(  // 专辑列表
            this@MyPassFragment, {

                // 给已下载的专辑添加下载标记
                val downloadDao =
                    DownloadMusicDataBase.getDatabase(BaseApplication.getInstance())
                        .downloadDao()
                // The download query runs on a pool thread, and the flag loop runs back on the main
                // thread before the list is redrawn.
                // The flags are set on the same entity objects that are then added to passList
                // below.
                ThreadPollUtils.instance.execute {
                    // The download table is queried by the logged-in user's id, with "" when there
                    // is no login.
                    val localSpecialList = downloadDao.queryAllPassDownloadStatus(UserUtils.getLoginInfo()?.id ?: "")
                    handler.post {
                        // Every special whose id matches a downloaded record gets the flag; flags
                        // are only ever set to true here, never cleared.
                        it.data?.forEach { special ->
                            localSpecialList.forEach { local ->
                                if (local.specialID == special.specialId) {
                                    special.isDownloadFinish = true
                                }
                            }
                        }
                        myPassAdapter.notifyDataSetChanged()
                    }
                }


                // A flat result swaps the views: the recycler is shown and the expandable list
                // hidden.
                mBinding.recycler.visibility = View.VISIBLE
                mBinding.expandableList.visibility = View.GONE
                // passList is cleared and refilled in place because the adapter holds it; null
                // data leaves the list empty.
                if (passList.size > 0) {
                    passList.clear()
                }
                passList.addAll(it.data ?: arrayListOf())
                if (subPassSortNums.size > 0) {
                    subPassSortNums.clear()
                }
                passList.forEach {
                    subPassSortNums.add(it.subPassSortnum ?: "")
                }
                // The separate empty layout serves only creator mode, so it is hidden here; the
                // adapter's own empty view covers the flat list.
                mBinding.empty.root.visibility = View.GONE

                if (passList.size == 0) {
                    // Because headerWithEmptyEnable is set in initView, the header stays visible
                    // above this empty view.
                    myPassAdapter.setEmptyView(emptyLayout.root)
                } else {
                    myPassAdapter.removeEmptyView()
                }

                mBinding.passRefreshLayout.finishRefresh()
                myPassAdapter.notifyDataSetChanged()
            }
        )

        viewModel.creatorPassListData.observe(  // 创作者分组列表
            this, {
                // 给已下载的专辑添加下载标记
                val downloadDao =
                    DownloadMusicDataBase.getDatabase(BaseApplication.getInstance())
                        .downloadDao()
                // Same download marking as the flat list, applied to every special in every
                // creator group.
                ThreadPollUtils.instance.execute {
                    val localSpecialList = downloadDao.queryAllPassDownloadStatus(UserUtils.getLoginInfo()?.id ?: "")
                    handler.post {
                        it.forEach { bean ->
                            bean.specialList.forEach { special->
                                localSpecialList.forEach { local->
                                    if (local.specialID == special.specialId) {
                                        special.isDownloadFinish = true
                                    }
                                }
                            }
                        }
                        myPassExpandAdapter.notifyDataSetChanged()
                    }
                }


                // A grouped result swaps the views the other way: the expandable list is shown and
                // the recycler hidden.
                mBinding.recycler.visibility = View.GONE
                mBinding.expandableList.visibility = View.VISIBLE
                if (groupList.size > 0) {
                    groupList.clear()
                }
                groupList.addAll(it)
                // The flat list's empty view is removed, and mBinding.empty is shown instead when
                // no groups arrive.
                myPassAdapter.removeEmptyView()
                mBinding.empty.root.visibility = if (groupList.size == 0){
                    View.VISIBLE
                } else {
                    View.GONE
                }
                myPassExpandAdapter.notifyDataSetChanged()
                mBinding.passRefreshLayout.finishRefresh()

                // After the notify, every group is expanded, and the group click listener returns
                // true so the click is consumed and groups can never be collapsed.
                val groupCount = myPassExpandAdapter.groupCount
                for (i in 0 until groupCount) {
                    mBinding.expandableList.expandGroup(i)
                }
                mBinding.expandableList.setOnGroupClickListener { _, _, _, _ -> true }
            }
        )

        viewModel.passChangedData.observe(
            this, {
                // Any pass change reloads the current sort, the header grids and the statistics.
                reloadPassData()
            }
        )

        viewModel.supportCreatorData.observe(  // 专辑列表头部订阅列表
            this, {
                // The top list is requested with size 5, so a fifth entry means more exist. For
                // example, 5 results show 4 plus the more button, while 3 results show all 3 and
                // hide the button. subList is copied into an ArrayList before adding.
                supportCreators.clear()
                val data = it.data ?: ArrayList()
                if (data.size > 4) {
                    supportCreators.addAll(ArrayList(data.subList(0, 4)))
                    mBinding.btnMyMore.visibility = View.VISIBLE
                } else {
                    supportCreators.addAll(data)
                    mBinding.btnMyMore.visibility = View.GONE
                }
                // The 80 dp "暂无订阅" empty view is built only on the first result; later results
                // only notify.
                if (supportAdapter?.hasEmptyView() == true) {
                    supportAdapter?.notifyDataSetChanged()
                } else {
                    // 如果空友好界面为未创建，就创建一个空友好界面
                    val emptyView =
                        View.inflate(
                            requireContext(),
                            com.elrevex.chatmodule.R.layout.chat_empty_creator_home_page_top,
                            null
                        )
                    emptyView.findViewById<TextView>(com.elrevex.chatmodule.R.id.tv_empty_content).text =
                        "暂无订阅"
                    emptyView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                        )
                    supportAdapter?.setEmptyView(emptyView)
                    supportAdapter?.notifyDataSetChanged()
                }
            }
        )

        viewModel.supportCreatorError.observe(
            this, {
                ToastUtils.showToast(requireContext(), it)
            }
        )

        viewModel.focusCreatorData.observe(    // 创作者列表头部关注列表
            this, {
                focusOnCreators.clear()
                val data = it.data ?: ArrayList()
                // Same cap of four and the same more-button rule for followed creators.
                if (data.size > 4) {
                    focusOnCreators.addAll(ArrayList(data.subList(0, 4)))
                    mBinding.btnFocusOnMore.visibility = View.VISIBLE
                } else {
                    focusOnCreators.addAll(data)
                    mBinding.btnFocusOnMore.visibility = View.GONE
                }
                if (focusOnAdapter?.hasEmptyView() == true) {
                    focusOnAdapter?.notifyDataSetChanged()
                } else {
                    // 如果空友好界面为未创建，就创建一个空友好界面
                    val emptyView =
                        View.inflate(
                            requireContext(),
                            com.elrevex.chatmodule.R.layout.chat_empty_creator_home_page_top,
                            null
                        )
                    emptyView.findViewById<TextView>(com.elrevex.chatmodule.R.id.tv_empty_content).text =
                        "暂无关注"
                    emptyView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                        )
                    focusOnAdapter?.setEmptyView(emptyView)
                    focusOnAdapter?.notifyDataSetChanged()
                }
            }
        )

        viewModel.focusCreatorError.observe(
            this, {
                ToastUtils.showToast(requireContext(), it)
            }
        )

        viewModel.historyCreatorData.observe(    // 创作者列表头部浏览记录列表
            this, {
                // creatorPageNo is 1 for a fresh load from requestTopDataList and greater after
                // load more, so only page 1 clears the list before the append.
                creatorTotalPages = it.totalPage ?: 1
                if (creatorPageNo == 1) {
                    historyCreators.clear()
                }
                val data = it.data ?: ArrayList()
                historyCreators.addAll(data)
                // The empty view is created on the first result; the notify below runs on both
                // branches.
                if (historyAdapter?.hasEmptyView() == true) {
                    // 已创建空View时，只需要更新数据
                } else {
                    // 如果空友好界面为未创建，就创建一个空友好界面
                    val emptyView =
                        View.inflate(
                            requireContext(),
                            com.elrevex.chatmodule.R.layout.chat_empty_creator_home_page_top,
                            null
                        )
                    emptyView.findViewById<TextView>(com.elrevex.chatmodule.R.id.tv_empty_content).text =
                        "暂无浏览记录"
                    emptyView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                        )
                    historyAdapter?.setEmptyView(emptyView)
                }
                historyAdapter?.notifyDataSetChanged()

                updateCreatorLoadState()
            }
        )

        viewModel.historyCreatorError.observe(    // 创作者列表头部浏览记录列表
            this, {
                // Undoes the increase from creatorLoadMoreListener and keeps the page at 1 or
                // more; for example, a failed page 3 returns to 2.
                if (creatorPageNo > 1) {
                    creatorPageNo--
                }
                if (creatorPageNo < 1) {
                    creatorPageNo = 1
                }

                ToastUtils.showToast(requireContext(), it)
                updateCreatorLoadState()
            }
        )

        viewModel.creatorListData.observe(
            this, {
                // On refresh the list is replaced and fully redrawn; on load more only the
                // appended range is announced.
                if (isRefresh) {
                    hideGroupCreators.clear()
                }
                hideGroupCreators.addAll(it.data ?: arrayListOf())
                // A null totalPage becomes 0, which makes updatePassLoadState stop paging.
                passTotalPages = it.totalPage ?: 0
                if (isRefresh) {
                    hideGroupAdapter?.notifyDataSetChanged()
                } else {
                    if ((it?.data?.size ?: 0) > 0) {
                        try {
                            // The inserted range starts at the new size minus the added count; for
                            // example, 60 held plus 60 added starts at 60 with a count of 60. Any
                            // exception is only printed.
                            hideGroupAdapter?.notifyItemRangeInserted(
                                hideGroupCreators.size - (it.data?.size ?: 0),
                                it.data?.size ?: 0
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                updatePassLoadState()
            }
        )

        viewModel.creatorListError.observe(
            this, {
                // Undoes the load-more increase and clamps to page 1; a failed refresh stays on
                // page 1.
                if (passPageNo > 1) {
                    passPageNo--
                }
                if (passPageNo <= 0){
                    passPageNo = 1
                }
                ToastUtils.showToast(requireContext(), it)
                updatePassLoadState()
            }
        )

        // The header grids are requested once their observers are registered above.
        requestTopDataList()

        // 头布局数据

        viewModel.channelPropertiesData.observe(
            this, {
                // Fills the header statistics, with the total price prefixed by ￥, and hands the
                // same properties to the grouped adapter.
                headerBinding.tvPassCount.text = it.passCount.toString()
                headerBinding.tvPassTotalPrice.text = "￥" + it.passTotalPrice.toString()
                headerBinding.tvCrowdFundingCount.text = it.crowdFundingCount.toString()
                headerBinding.tvCrowdFundingCount.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                myPassExpandAdapter.setChannelProperties(it)
            }
        )
    }

    override fun initView() {
        // Registration happens here, and onDestroy unregisters.
        EventBus.getDefault().register(this)
        setViewPaddingStatus(mBinding.btnClickBack, this.requireActivity())
        setViewPaddingStatus(mBinding.rootView, this.requireActivity())
        setViewPaddingStatus(mBinding.hideContentLayout, this.requireActivity())
        setViewPaddingStatus(mBinding.groupRecyclerView, this.requireActivity())

        mBinding.constraintChoose.setOnClickListener {
            onChooseOverlayClick(view = it)
        }
        mBinding.btnChooseCancel.setOnClickListener {
            onChooseCancelClick(view = it)
        }
        headerBinding.sortCloseLayout.setOnClickListener {
            onChooseDismissClick(view = it)
        }
        // initView marks the fragment visible so the first onResume reloads data.
        isVisibleToUser = true


        // The header is kept visible when the empty view is shown.
        myPassAdapter.headerWithEmptyEnable = true
        myPassAdapter.addHeaderView(headerBinding.root)
        // The drag callback is given the adapter, and the ItemTouchHelper attached below enables
        // drag reordering of flat list items.
        val dbAnimation = PassItemDragCallback()
        val dragDropItemTouchHelper = ItemTouchHelper(dbAnimation)
        dbAnimation.setAdapter(myPassAdapter)
        val recyclerView = mBinding.recycler

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = myPassAdapter
        dragDropItemTouchHelper.attachToRecyclerView(recyclerView)
        mBinding.expandableList.apply {
            // The group indicator and dividers are removed; groups are expanded on every grouped
            // result.
            setAdapter(myPassExpandAdapter)
            setGroupIndicator(null)
            setDivider(null)
        }

        headerBinding.btnSort.setOnClickListener {
            onChooseShowClick(  it)
        }

        mBinding.tvSortDefault.setOnClickListener {
            onSortDefaultClick(it)
        }

        mBinding.tvSortCreator.setOnClickListener {
            onSortCreatorClick(it)
        }

        mBinding.tvSortPurchaseTime.setOnClickListener {
            onSortPurchaseTimeClick(it)
        }

        mBinding.tvSortLastUpdate.setOnClickListener {
            onSortLastUpdateClick(it)
        }

        headerBinding.btnSortBack.setOnClickListener {
            onChooseBackClick(  it)
        }

        headerBinding.searchBar.setOnClickListener {
            onSearchBarClick(it)
        }

        mBinding.btnClose.setOnClickListener {
            onCloseClick(it)
        }

        mBinding.btnClickBack.setOnClickListener {
            onBackClick(it)
        }

        animatorSet.addListener(animatorListener)


        mBinding.btnGroupListBack.setOnClickListener {
            onGroupListOverlayClick(it)
        }

        mBinding.btnMyMore.setOnClickListener {
            onSubscribedTabClick(it)
        }

        mBinding.btnFocusOnMore.setOnClickListener {
            onFollowingTabClick(it)
        }

        mBinding.btnHistoryMore.setOnClickListener {
            onViewedTabClick(it)
        }

        mBinding.searchLayout.setOnClickListener {
            // 搜索
            onSearchEntryClick(it)
        }

        mBinding.ivSearch.setOnClickListener {
            // The search icon forwards to searchLayout, so both open the hot search page through
            // onSearchEntryClick.
            onMoreButtonClick(it)
        }

        mBinding.passRefreshLayout.setOnRefreshListener {
            onRefreshPassList(it)
        }

        mBinding.btnHelp.setOnClickListener {
            onHelpClick(it)
        }

        mBinding.btnPassChoose.setOnClickListener {
            showChoosePopup(it)
        }

        headerBinding.btnCrowdFunding.setOnClickListener {
            onCrowdFundingClick(it)
        }

        // Adapters and refresh layouts are set up last, after all click wiring.
        initPassRefreshLayout()
        initCreatorRefreshLayout()
        setSupportCreatorInfo()
        setFocusOnCreatorInfo()
        setHistoryCreatorInfo()
        initHideGroupList()
    }

    /**
     * Pull-to-refresh reloads the creator groups in creator sort, otherwise page 1 of the flat list
     * with the current sort. The header lists are not re-requested.
     */
    private fun onRefreshPassList(f: RefreshLayout) {
        if (sortType.equals("4")) {
            viewModel.requestCreatorPassList()
        } else {
            viewModel.requestPassList(1, sortType)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // With hide and show transactions, being shown again reloads everything for the current
        // sort.
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        if (!hidden) {
            reloadPassData()
        }
    }

    /**
     * Delivered on the main thread. Only "choose_search_creator" is handled, and only while
     * visible: the middle layout is closed and the artist opens at once, without the grid's 300 ms
     * delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        when (event?.type) {
            "choose_search_creator" -> {
                if (isVisibleToUser) {
                    val id = event.value ?: ""
                    // 关闭中间布局
                    mBinding.btnClose.performClick()
                    openArtistHomePage(id)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While hidden, a resume does nothing; each visible resume reloads the pass data, the
        // header grids and the statistics.
        if (!isVisibleToUser) {
            return
        }
        reloadPassData()
    }

    fun openArtistHomePage(id: String) {
        // The id goes under "queryUserID"; when a creator's userId was null, it is "".
        val passSearchBundle = Bundle().apply {
            putString("queryUserID", id)
        }
        openNewActivity("/ArtistModule/ArtistInfoPageActivity", passSearchBundle)
    }

    fun requestTopDataList() {

        // Size 5 lets the observers detect more than four entries. creatorPageNo is reset before
        // page 1 is requested so that the history observer clears the old list.
        viewModel.requestSupportTopList(1, 5)
        viewModel.requestFocusTopList(1, 5)
        creatorPageNo = 1
        viewModel.requestHistoryCreators(1, creatorPageSize)
    }

    // 跳转到搜索
    private fun onSearchEntryClick(view: View) {
        // Goes to the same route as onSearchBarClick, but through ARouter with the activity as
        // context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/ArtistModule/HotSearchActivity")
            .navigation(requireActivity())
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        // Back behaves like the close button.
        mBinding.btnClose.performClick()
    }

    private fun onHelpClick(view: View) {
        val bundle = Bundle().apply {
            // Opens the generic web page with the pass help URL from Constants.
            putString("webUrl", Constants.getPassHelpUrl())
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    fun onCloseClick(view: View) {
        // Called directly and through btnClose.performClick from grid clicks, the back button and
        // the search event.
        MiddleLayoutHelper.close(this@MyPassFragment)
    }
    /**
     * 转到搜索入口的点击
     */
    private fun onMoreButtonClick(view: View) {
        mBinding.searchLayout.performClick()
    }

    /**
     * 查看众筹列表
     */
    private fun onCrowdFundingClick(view: View) {
        navigateTo("/CreatorModule/MyCrowdFunding")
    }

    override fun createBinding(): FragmentMyPassBinding {
        // Inflated from the fragment's layoutInflater without a parent container.
        return FragmentMyPassBinding.inflate(layoutInflater)
    }
}
