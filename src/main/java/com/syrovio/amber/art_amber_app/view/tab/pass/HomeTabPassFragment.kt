/*
 * Shows the user's passes in one RecyclerView that switches between a big-card adapter and an
 * expandable small-card adapter, both built over the same dataList, and sends row actions to
 * HomeTabPassViewModel, web pages, popup dialogs or a WeChat mini program. Refresh, load-more,
 * resume, unhide and a resort event all go through requestDataList, which asks the view model for
 * the list only while needRefresh is set. The LiveData observers in initData write results into
 * dataList and notify whichever adapter getDisplayAdapter picks from the mode button's selected
 * state. Clipboard JSON with a special ID and an optional card number is read after the first
 * layout and on later resumes, and it chooses the mode, filters the request and drives scroll,
 * expand, a flash and the sell flow. Until initData assigns viewModel, every call through its
 * safe-call reference does nothing.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.dialog.PassCardLogisticsInfoDialog
import com.syrovio.amber.art_amber_app.dialog.PickUpTheCardDialog
import com.syrovio.amber.art_amber_app.dialog.SellPassAndManagerPriceDialog
import com.syrovio.amber.art_amber_app.dialog.SellPriceSheetButton
import com.syrovio.amber.art_amber_app.entity.ClipboardContentPassInfo
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter
import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassSubListAdapter
import com.syrovio.amber.art_amber_app.viewmodel.HomeTabPassViewModel
import com.syrovio.amber.databinding.AppEmptyForHomeTabPassBinding
import com.syrovio.amber.databinding.AppFooterViewForPassListBinding
import com.syrovio.amber.databinding.AppFragmentHomeTabPassBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.GiveAwayPassDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openFloatPlayerMenu
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.clearClipBoardContent
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import com.valmelio.resourcelib.utils.readClipBoardContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the pass tab and is its own pull-to-refresh and load-more listener, registered in
 * initRefreshLayout, so onRefresh and onLoadMore are called by the refresh layout.
 */
class HomeTabPassFragment : BaseFragment<AppFragmentHomeTabPassBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /** The price dialog on show: its confirm button sets the sale price, its other button opens the market or withdraws the sale. */
    private var sellPriceDialog: SellPassAndManagerPriceDialog? = null
    /**
     * The lambda reads sellPriceDialog when it runs, so a listener goes to the dialog shown most
     * recently, and it does nothing while no dialog has been stored by the sale-info observer.
     */
    val sellPriceConfirmButton = SellPriceSheetButton<(Double) -> Unit> { sellPriceDialog?.registerOnBtnConfirmClickListener(it) }
    val sellPriceMarketButton = SellPriceSheetButton<() -> Unit> { sellPriceDialog?.registerOnBtnMarketClickListener(it) }

    override fun viewBinding(): AppFragmentHomeTabPassBinding {
        return AppFragmentHomeTabPassBinding.inflate(layoutInflater)
    }

    /**
     * The single backing list shared by both adapters; every observer mutates it in place and then
     * notifies the adapter on display, so it must never be replaced by a new list.
     */
    private val dataList = arrayListOf<ItemTabPassEntity>()
    private var orderId: String? = null
    private var isRefresh: Boolean = true
    private var adapter: HomeTabPassAdapter? = null
    var smallPassAdapter: HomeTabPassExpandAdapter? = null
    /**
     * One-based page counter: onRefresh resets it to 1, onLoadMore increments it, and the error
     * observer rolls the increment back.
     */
    private var pageIndex = 1
    /**
     * The list observer always sets this to 1, so after any successful load pageIndex >=
     * totalPageCount and finishRefreshAndLoadMore turns load-more off.
     */
    private var totalPageCount = 0
    private var pageSize = Int.MAX_VALUE
    var viewModel: HomeTabPassViewModel? = null
    private var emptyBinding: AppEmptyForHomeTabPassBinding? = null
    private var footerView: AppFooterViewForPassListBinding? = null
    /**
     * Stays true until the first list result or list error; while true, onResume skips the
     * clipboard read because initView's posted block handles the first one.
     */
    private var firstLoadList = true
    /**
     * Row of the small-card list whose children are expanded or being loaded; the list observer
     * sets it from the first value of its result pair.
     */
    private var currentExpandIndex: Int = 0
    private var mPickUpTheCardDialog: PickUpTheCardDialog? = null
    /**
     * Maximum popup width of 292 dp in pixels, used by the price, sell-success and cancel-sell
     * dialogs.
     */
    private val dp292 = DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance).toInt()
    private var currentPageIsHide = false //当前界面是否不可见
    private var expandClickTime = 0L //展开点击时间
    /**
     * Gate for requestDataList; starts true so the first resume loads, and is set again by
     * refresh, add, notification, pickup payment and the resort event.
     */
    private var needRefresh = true
    // 剪切板
    //剪切板当前内容中特殊卡ID
    var clipboardContentForSpecialId: String = ""

    //剪切板当前内容中实体卡No
    var clipboardContentForCardNo: String = ""

    /**
     * Wires the header buttons, refresh layout, empty view and footer, then defers the clipboard
     * check and first adapter choice until the list has been laid out.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setViewPaddingStatus(mBinding.tabPassRootLayout, requireActivity())
        // 取消动画
        mBinding.contentRecyclerView.itemAnimator?.changeDuration = 0

        mBinding.btnAdd.setOnClickListener(::onBtnAddClickListener)
        mBinding.btnNotify.setOnClickListener(::onBtnNotificationClickListener)
        mBinding.btnChangeMode.setOnClickListener(::onBtnChangeModeClickListener)
        mBinding.btnSort.setOnClickListener(::onBtnSortClickListener)
        mBinding.btnMarket.setOnClickListener(::onBtnMarketClickListener)

        initRefreshLayout()
        initEmptyView()
        initFooterView()

        // Posting defers this block until the RecyclerView's queue runs, after layout; the
        // clipboard text is parsed as JSON, and a read that yields null text becomes an empty
        // string before parsing.
        mBinding.contentRecyclerView.post {
            val clipboardContentPassInfo: ClipboardContentPassInfo? =
                GsonUtils.mInstance.toObject(
                    readClipBoardContent(
                        requireContext()
                    ) ?: "", ClipboardContentPassInfo::class.java
                )
            // No pass info in the clipboard: restore the mode saved under the show-mode key, where
            // true toggles the mode button into small mode and anything else builds the big
            // adapter.
            if (clipboardContentPassInfo == null) {
                if (MMKVUtils.mInstance.decodeBoolean("home_tab_pass_list_show_mode") == true) {
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                } else {
                    initBigPassAdapter()
                }
            } else {
                // The clipboard is cleared once its content is taken so a later onResume does not
                // act on it again.
                clearClipBoardContent(requireContext())
                // Only a special ID: the big list is shown, the ID is kept to filter the list
                // request, and big mode is saved so the next start opens in big mode too.
                if (TextUtils.isEmpty(clipboardContentPassInfo.cardNo)) {
                    clipboardContentForSpecialId = clipboardContentPassInfo.specialId ?: ""
                    initBigPassAdapter()
                    MMKVUtils.mInstance.encode("home_tab_pass_list_show_mode", false)
                } else {
                    //如果剪切板中有这些数据，默认展示小卡列表并自动展开并定位
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                    // These IDs are stored after the mode switch; the list observer later sees a
                    // non-empty card number and starts animateSellCard.
                    clipboardContentForSpecialId = clipboardContentPassInfo.specialId ?: ""
                    clipboardContentForCardNo = clipboardContentPassInfo.cardNo ?: ""
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, so it survives configuration changes with the
        // fragment's own store.
        viewModel = ViewModelProvider(this).get(HomeTabPassViewModel::class.java)

        // The result is a pair of (index to scroll to and expand, list of passes); the mode button
        // is shown only when the list has entries.
        viewModel?.passListObs?.observe(this) {
            currentExpandIndex = it.first
            //显示小卡列表按钮
            mBinding.btnChangeMode.visibility = if (it.second.size > 0) View.VISIBLE else View.GONE
            hideLoadingView()
            // Header views shift adapter positions, so the header count is added to the insert
            // position below.
            val headerCount = getDisplayAdapter()?.headerLayoutCount ?: 0
            totalPageCount = 1
            if (it.second.size > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.second)
                    getDisplayAdapter()?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.second)
                    // Example: 10 rows already, 5 new rows and 1 header give size 15, so the
                    // insert starts at 15 - 5 + 1 = 11 and covers 5 positions.
                    getDisplayAdapter()?.notifyItemRangeInserted(
                        dataList.size - it.second.size + headerCount,
                        it.second.size
                    )
                }
            } else {
                if (isRefresh) {
                    dataList.clear()
                    getDisplayAdapter()?.notifyDataSetChanged()
                }
                // An empty result, even on load-more, installs the empty view; setEmptyLayout may
                // also switch out of small mode.
                setEmptyLayout()
            }
            finishRefreshAndLoadMore()
            setFooterGuideImg()
            setMusicPlayerDefaultInfo()
            // Scroll only when the index is non-zero and lies inside the returned list, so index 0
            // or an out-of-range index leaves the position unchanged.
            if (it.first != 0 && it.second.size > it.first) {
                mBinding.contentRecyclerView.scrollToPosition(it.first)
            }
            // The sell-card animation needs a valid index and a pending clipboard card number;
            // otherwise this observation ends here.
            if (it.second.size <= it.first) return@observe
            if (TextUtils.isEmpty(clipboardContentForCardNo)) return@observe
            lifecycleScope.launch { animateSellCard(it) }
        }

        // Load failure: after the page-index handling noted below, the loading view is hidden, the
        // message is shown as a toast and both refresh spinners are stopped.
        viewModel?.passListErrObs?.observe(this) {
            firstLoadList = false
            // A failed refresh keeps pageIndex at 1. A failed load-more undoes the increment from
            // onLoadMore so that the same page is asked for again, and it never goes below 0.
            if (isRefresh) {
                // pageIndex stays at 1 here, the same value onRefresh sets.
                pageIndex = 1
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        // Generic error channel for the other view-model calls: hide the loading view and show the
        // message.
        viewModel?.errMsgObs?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }

        // The view model supplies a customer-service URL, which is opened through the WeChat
        // service helper.
        viewModel?.wechatServiceUrlObs?.observe(this) {
            hideLoadingView()
            jumpToWeChatService(requireContext(), it)
        }

        // The pending-request count controls the notification button and badge; both are hidden
        // when the count is zero or negative, or in the simple app version.
        viewModel?.requestPassCountObs?.observe(this) { count ->
            mBinding.btnNotify.visibility =
                if (count <= 0 || currentAppIsSimpleVersion()) View.GONE else View.VISIBLE
            mBinding.tvUnReadCount.visibility =
                if (count <= 0 || currentAppIsSimpleVersion()) View.GONE else View.VISIBLE
            // The badge text is capped: 120 shows "99+", 5 shows "5".
            mBinding.tvUnReadCount.text = if (count > 99) "99+" else count.toString()
        }

        // A request to restore the last played album opens the floating player menu on the hosting
        // activity, if it is a BaseActivity.
        viewModel?.resetPlayerObs?.observe(this) {
            (activity as? BaseActivity<*>)?.openFloatPlayerMenu()
        }

        // Children of the row at the pair's first index are loaded; both the visible and the
        // original child list are set, and only that row is notified.
        viewModel?.batchCardListObs?.observe(this) {
            dataList[it.first].childList = it.second
            dataList[it.first].childOriginalList = it.second
            smallPassAdapter?.notifyItemChanged(it.first)
            hideLoadingView()
            // A pending clipboard card number means this expansion came from the clipboard flow,
            // so the card is located and animated inside the child list.
            if (TextUtils.isEmpty(clipboardContentForCardNo)) return@observe
            lifecycleScope.launch {
                animateSellCardInList(it)
            }
        }

        // Pickup payment status has arrived; the dialog reads the same LiveData value to choose
        // its success or failure text.
        viewModel?.orderPayStatus?.observe(this) {
            hideLoadingView()
            showPayResultDialog()
        }

        // The dialog is shown first and configured afterwards; the sale flag picks sell or manage
        // mode, and missing deal or minimum prices become empty strings.
        viewModel?.batchCardSaleInfoObs?.observe(this) { saleInfo ->
            val sellPassAndManagerPriceDialog = SellPassAndManagerPriceDialog(requireActivity())
            XPopup.Builder(requireActivity()).maxWidth(dp292).asCustom(sellPassAndManagerPriceDialog).show()
            sellPassAndManagerPriceDialog.isSellMode(saleInfo.sellOperate)
            sellPassAndManagerPriceDialog.setDefaultPrice(saleInfo.sellInfo.dealPrice ?: "")
            sellPassAndManagerPriceDialog.setLowPrice(saleInfo.sellInfo.minPrice ?: "")
            // Stored before the two setup calls below, so the sellPrice buttons register their
            // listeners on this dialog.
            sellPriceDialog = sellPassAndManagerPriceDialog
            showSetSellPriceView(saleInfo)
            showChangePriceOrCancelSellView(saleInfo)
            hideLoadingView()
        }

        // The pair is (row, child); a successful sale marks that child's resale flag as "1" and
        // redraws the parent row.
        viewModel?.sellBatchCardObs?.observe(this) {
            hideLoadingView()
            showSellSuccessDialog(false)
            dataList[it.first].childList[it.second].resale = "1"
            smallPassAdapter?.notifyItemChanged(it.first)
        }

        // A price change only shows the success dialog in its change-price form; no list data is
        // touched.
        viewModel?.changeSellBatchCardObs?.observe(this) {
            hideLoadingView()
            showSellSuccessDialog(true)
        }

        // A cancelled sale shows a confirmation toast, sets the child's resale flag back to "0"
        // and redraws its row.
        viewModel?.cancelSellBatchCardObs?.observe(this) {
            hideLoadingView()
            Toaster.show(
                getResourceString(
                    requireContext(),
                    com.valmelio.resourcelib.R.string.confirm_cancel_sell_pass_dialog_cancel_ok
                )
            )
            dataList[it.first].childList[it.second].resale = "0"
            smallPassAdapter?.notifyItemChanged(it.first)
        }

        // 通知开始请求数据
        LiveEventBus.get(
            "home_tab_pass_fragment_drag_pass_for_resort",
            Boolean::class.java
        ).observe(this) {
            // An event on the resort key forces a reload even though needRefresh may be false at
            // this point.
            needRefresh = true
            requestDataList()
        }
    }

    /**
     * On each resume, the clipboard is checked after the first load, the to-do count and list are
     * requested unless the fragment is hidden, and a pending pickup order is checked for payment.
     */
    override fun onResume() {
        super.onResume()
        if (!firstLoadList) {
            mBinding.contentRecyclerView.post {
                readClipboardContent()
            }
        }
        if (!currentPageIsHide) {
            viewModel?.getToDoInvokeCount()
            //请求展示数据
            requestDataList()
        }
        // orderId is set only by the pickup dialog's pay callback; it is cleared after the status
        // request so returning to the page again does not repeat it.
        if (TextUtils.isEmpty(orderId)) return
        showLoadingView()
        viewModel?.getOrderPayStatus(orderId ?: "")
        orderId = null
    }

    /**
     * Becoming visible asks for the count and, if needRefresh is set, the list; the hidden flag is
     * updated afterwards for onResume to read.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.getToDoInvokeCount()
            //请求展示数据
            requestDataList()
        }
        currentPageIsHide = hidden
    }

    /**
     * A pull-to-refresh always reloads page 1 and replaces dataList, because isRefresh is true and
     * needRefresh is forced on.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        //请求展示数据
        needRefresh = true
        requestDataList()
        viewModel?.getToDoInvokeCount()
    }

    /**
     * Load-more appends results; requestDataList still fetches only if needRefresh is set, and the
     * error observer undoes the increment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        //请求展示数据
        requestDataList()
    }

    /**
     * The empty view's image forwards to the add button with performClick, so it also sets
     * needRefresh before opening the add screen.
     */
    private fun onBtnHowToAddPassClickListener(view: View) {
        mBinding.btnAdd.performClick()
    }

    private fun onBtnQuestionsClickListener(view: View) {
        openNewActivity(
            "/OldProjectModule/WebActivity",
            bundle = bundleOf("webUrl" to Constants.H5_AMBER_PASS_DES_PAGE)
        )
    }

    /**
     * Opens the detail page for one loop entry of a pass; a child index at or beyond the loop list
     * size, or a missing loop list, does nothing.
     */
    fun onItemClickListener(parentPos: Int, childPos: Int) {
        if (childPos >= (dataList[parentPos].specialLoopList?.size ?: 0)) return
        // The URL template is filled with the special ID and that entry's loop number, in that
        // order.
        val webUrl = String.format(
            Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
            dataList[parentPos].specialId,
            dataList[parentPos].specialLoopList?.get(childPos)?.loopNumber
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle = bundleOf("webUrl" to webUrl))
    }

    /**
     * Expands or collapses a small-card row; clicks within 300 ms of the previous accepted click
     * are ignored, so a double tap does not trigger two child requests.
     */
    fun onExpandRootItemClickListener(pos: Int) {
        if (System.currentTimeMillis() - expandClickTime < 300L) return
        expandClickTime = System.currentTimeMillis()

        // Same row again: with children loaded this collapses it, and with none loaded it fetches
        // them.
        if (currentExpandIndex == pos) {
            if (dataList[pos].childList.size > 0) {
                // If no RecyclerView is bound for the row's child list, the method returns without
                // collapsing.
                val recyclerView: RecyclerView? = smallPassAdapter
                    ?.getViewByPosition(pos, R.id.children_list) as? RecyclerView
                    ?: return
                val itemHeight: Int = recyclerView?.height ?: return
                // Clearing the children and hiding the child list, then notifying the row, leaves
                // the row drawn in collapsed form with its arrow unselected.
                dataList[pos].childList.clear()
                recyclerView?.visibility = View.GONE
                smallPassAdapter?.getViewByPosition(
                    pos,
                    R.id.btm_arr_view
                )?.isSelected = false
                smallPassAdapter?.notifyItemChanged(pos)
            } else {
                showLoadingView()
                viewModel?.getBatchCardList(pos, dataList[pos].specialId ?: "")
                currentExpandIndex = pos
            }
        } else {
            // Different row: the previously expanded row loses its children and is redrawn, then
            // children are requested for the new row, which becomes currentExpandIndex.
            val recyclerView: RecyclerView? =
                smallPassAdapter?.getViewByPosition(
                    currentExpandIndex,
                    R.id.children_list
                ) as? RecyclerView
            // With no bound child-list view for the old row, for example after it left the screen,
            // the old row is still cleared and the new request made before returning.
            if (recyclerView == null) {
                dataList[currentExpandIndex].childList.clear()
                smallPassAdapter?.notifyItemChanged(currentExpandIndex)
                showLoadingView()
                viewModel?.getBatchCardList(pos, dataList[pos].specialId ?: "")
                currentExpandIndex = pos
                return
            }
            dataList[currentExpandIndex].childList.clear()
            smallPassAdapter?.notifyItemChanged(currentExpandIndex)
            showLoadingView()
            viewModel?.getBatchCardList(pos, dataList[pos].specialId ?: "")
            currentExpandIndex = pos
        }
    }

    private fun onBtnAddClickListener(view: View) {
        needRefresh = true
        openNewActivity("/BusinessMudule/AddPassCardActivity")
    }

    private fun onBtnNotificationClickListener(view: View) {
        needRefresh = true
        openNewActivity(
            "/OldProjectModule/WebActivity",
            bundle = bundleOf("webUrl" to Constants.H5_TO_DO_REQUEST_CARD_LIST)
        )
    }

    /**
     * Toggles the button's selected flag: selected means small cards with the sort button,
     * unselected means big cards with the footer; the choice is saved under the show-mode key for
     * the next start.
     */
    private fun onBtnChangeModeClickListener(view: View) {
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            initSmallPassAdapter()
        } else {
            initBigPassAdapter()
            setFooterGuideImg()
        }
        mBinding.btnSort.visibility = if (view.isSelected) View.VISIBLE else View.GONE
        MMKVUtils.mInstance.encode("home_tab_pass_list_show_mode", view.isSelected)
    }

    /**
     * The whole current list is sent as JSON to the sort screen; a reload afterwards depends on
     * the resort event observed in initData.
     */
    private fun onBtnSortClickListener(view: View) {
        openNewActivity(
            "/app/DragSortPassActivity",
            bundle = bundleOf("dataSource" to GsonUtils.mInstance.toJsonString(dataList))
        )
    }

    /**
     * Opens the album list page of the WeChat mini program with the type string passed as the
     * second argument.
     */
    private fun onBtnMarketClickListener(view: View) {
        activity?.openWeChatAppletPageForPay(
            "page/albumList/albumList",
            "MUSICIAN"
        )
    }

    /**
     * Builds the prize shop URL for the row's special ID and opens it in the web activity.
     */
    fun onItemBtnPrizeClickListener(pos: Int) {
        val prizeUrl = String.format(
            Constants.H5_PASS_LIST_PRIZE_SHOP, dataList[pos].specialId
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle = bundleOf("webUrl" to prizeUrl))
    }

    /**
     * Needs at least one loop entry, and uses the batch numbers of the first entry with the
     * special ID to build the detail URL.
     */
    fun onItemImgAndNameClickListener(pos: Int) {
        if ((dataList[pos].specialLoopList?.size ?: 0) < 1) return
        val webUrl = String.format(
            Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
            dataList[pos].specialId, dataList[pos].specialLoopList?.get(0)?.batchNumberStrs
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle = bundleOf("webUrl" to webUrl))
    }

    /**
     * The template is filled with card code, special ID, card number and loop number, in that
     * order, all taken from the clicked child.
     */
    fun onExpandChildItemClickListener(parentPos: Int, childPos: Int) {
        val webUrl = String.format(
            Constants.H5_PASS_LIST_BATCH_CARD_DETAIL,
            dataList[parentPos].childList[childPos].cardCode,
            dataList[parentPos].specialId,
            dataList[parentPos].childList[childPos].cardNo,
            dataList[parentPos].childList[childPos].loopNumber
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle = bundleOf("webUrl" to webUrl))
    }

    /**
     * The give-away dialog is shown first and then given the child's card code, or an empty string
     * when it has none.
     */
    fun onBtnGiveAwayClickListener(parentPos: Int, childPos: Int) {
        val giveAwayBatchCardDialog = GiveAwayPassDialog(requireActivity())
        XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE).isLightNavigationBar(false)
            .asCustom(giveAwayBatchCardDialog).show()
        giveAwayBatchCardDialog.setPassKey(dataList[parentPos].childList[childPos].cardCode ?: "")
    }

    /**
     * Sell and manage both query sale info for the same card; the boolean is true for the sell
     * entry and false for the manage entry, and the indexes return with the result.
     */
    fun onBtnSellClickListener(parentPos: Int, childPos: Int) {
        showLoadingView()
        viewModel?.queryBatchCardSaleInfo(
            dataList[parentPos].specialId ?: "", dataList[parentPos].childList[childPos].cardNo ?: "", true, parentPos, childPos
        )
    }

    fun onBtnManagerClickListener(parentPos: Int, childPos: Int) {
        showLoadingView()
        viewModel?.queryBatchCardSaleInfo(
            dataList[parentPos].specialId ?: "", dataList[parentPos].childList[childPos].cardNo ?: "", false, parentPos, childPos
        )
    }

    /**
     * Picking up a physical card is refused with a toast when the card is not flagged as deposited
     * ("1") and has no phone number.
     */
    fun onBtnReceiverCardClickListener(parentPos: Int, childPos: Int) {
        val itemBatchCardInfoEntity = dataList[parentPos].childList[childPos]
        if ("1" != itemBatchCardInfoEntity.deposit
            && TextUtils.isEmpty(itemBatchCardInfoEntity.phoneNumber)
        ) {
            Toaster.show(
                getResourceString(
                    requireContext(),
                    com.valmelio.resourcelib.R.string.home_tab_pass_fragment_has_been_get_card
                )
            )
            return
        }
        this.mPickUpTheCardDialog = PickUpTheCardDialog(requireActivity())
        XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE).isLightNavigationBar(false)
            .asCustom(mPickUpTheCardDialog).show()
        // The pay callback keeps the order ID for onResume to check and sets needRefresh so the
        // list reloads on return.
        mPickUpTheCardDialog?.registerOnBtnPayClickListener {
            orderId = it
            needRefresh = true
        }
        mPickUpTheCardDialog?.setPassCardInfo(
            dataList[parentPos].specialId, dataList[parentPos].specialName, dataList[parentPos].childList[childPos]
        )
    }

    /**
     * Shows the logistics dialog for one child and passes its (row, child) position so edits can
     * be written back.
     */
    fun onBtnShowLogisticsClickListener(parentPos: Int, childPos: Int) {
        val passCardLogisticsInfoDialog = PassCardLogisticsInfoDialog(requireActivity())
        XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE).isLightNavigationBar(false)
            .asCustom(passCardLogisticsInfoDialog).show()
        passCardLogisticsInfoDialog.setInfo(
            dataList[parentPos].specialId, dataList[parentPos].childList[childPos], parentPos, childPos
        )
        // An address change is copied into the child entity in place; a null info clears the three
        // fields, and no adapter is notified here.
        passCardLogisticsInfoDialog.registerOnChangeReceivedAddressListener { posInfo, info ->
            dataList[posInfo.first].childList[posInfo.second].run {
                phoneNumber = info?.phoneNumber
                receiveAddress = info?.receiveAddress
                receiveName = info?.receiveName
            }
        }
    }

    /**
     * Load-more starts disabled and is turned on only by finishRefreshAndLoadMore when more pages
     * remain; content is blocked while refreshing or loading.
     */
    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    /**
     * Stops both spinners; with pageIndex 1 and totalPageCount 1, load-more is disabled and marked
     * as having no more data.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Clearing needRefresh before the call means only one request is made until something sets it
     * again; the clipboard special ID, possibly empty, filters the list.
     */
    private fun requestDataList() {
        if (!needRefresh) return
        needRefresh = false
        viewModel?.getPassList(clipboardContentForSpecialId)
    }

    /**
     * Installs a fresh big-card adapter over the shared list, so existing rows appear immediately
     * without a new request.
     */
    private fun initBigPassAdapter() {
        adapter = HomeTabPassAdapter(
            R.layout.app_item_view_home_tab_pass,
            dataList
        )
        mBinding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = this@HomeTabPassFragment.adapter
        }
        // footerWithEmptyEnable lets the footer show next to the empty view in this adapter.
        adapter?.footerWithEmptyEnable = true
        adapter?.let { bindBigPassItemClickListener(it) }
        // The same empty view instance is handed to whichever adapter setEmptyLayout picks, so
        // both adapters drop their empty and header views when the mode changes.
        adapter?.removeEmptyView()
        adapter?.removeAllHeaderView()
        smallPassAdapter?.removeEmptyView()
        smallPassAdapter?.removeAllHeaderView()
        if (dataList.size > 0) {
            // Scroll back to the top only when there are rows.
            mBinding.contentRecyclerView.scrollTo(0, 0)
        }
    }

    /**
     * Installs a fresh expandable small-card adapter over the shared list and binds each row and
     * child action to it.
     */
    private fun initSmallPassAdapter() {
        smallPassAdapter = HomeTabPassExpandAdapter(
            R.layout.app_item_view_for_home_tab_pass_expand,
            dataList
        )
        mBinding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = smallPassAdapter
        }
        smallPassAdapter?.footerWithEmptyEnable = true
        smallPassAdapter?.let { bindExpandRootItemClickListener(it) }
        smallPassAdapter?.let { bindItemBtnPrizeClickListener(it) }
        smallPassAdapter?.let { bindItemImgAndNameClickListener(it) }
        smallPassAdapter?.let { bindExpandChildItemClickListener(it) }
        smallPassAdapter?.let { bindBtnGiveAwayClickListener(it) }
        smallPassAdapter?.let { bindBtnManagerClickListener(it) }
        smallPassAdapter?.let { bindBtnSellClickListener(it) }
        smallPassAdapter?.let { bindBtnReceiverCardClickListener(it) }
        smallPassAdapter?.let { bindBtnShowLogisticsClickListener(it) }
        adapter?.removeEmptyView()
        smallPassAdapter?.removeEmptyView()
        adapter?.removeEmptyView()
        adapter?.removeAllHeaderView()
        smallPassAdapter?.removeEmptyView()
        smallPassAdapter?.removeAllHeaderView()
        if (dataList.size > 0) {
            mBinding.contentRecyclerView.scrollTo(0, 0)
        }
    }

    /**
     * Inflates the empty view once; its image leads to the add screen, its question button to the
     * help page, and it spans the list width.
     */
    private fun initEmptyView() {
        emptyBinding = AppEmptyForHomeTabPassBinding.inflate(layoutInflater)
        emptyBinding?.imgBg?.setOnClickListener(::onBtnHowToAddPassClickListener)
        emptyBinding?.btnQuestions?.setOnClickListener(::onBtnQuestionsClickListener)
        emptyBinding?.root?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The footer is 494 dp tall, spans the width and opens the help page when tapped.
     */
    private fun initFooterView() {
        footerView = AppFooterViewForPassListBinding.inflate(layoutInflater)
        footerView?.root?.also { view ->
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.convertDp2Pixel(494f, requireContext()).toInt()
            )
            view.setOnClickListener(::onBtnQuestionsClickListener)
        }
    }

    /**
     * An empty list in small mode first clicks the mode button, which switches to big mode, so the
     * empty view always lands on the adapter then on display.
     */
    private fun setEmptyLayout() {
        var isSmallMode = mBinding.btnChangeMode.isSelected
        if (dataList.size < 1 && isSmallMode) {
            mBinding.btnChangeMode.performClick()
            isSmallMode = false
        }
        val emptyRoot = emptyBinding?.root
        if (emptyRoot != null) {
            if (isSmallMode) {
                smallPassAdapter?.setEmptyView(emptyRoot)
            } else {
                adapter?.setEmptyView(emptyRoot)
            }
        }
    }

    /**
     * A view may have one parent, so the footer is detached from its current parent before being
     * added again; only the big adapter gets it.
     */
    private fun setFooterGuideImg() {
        val f = footerView?.root ?: return
        val parent = f.parent as? ViewGroup
        parent?.removeView(f)
        adapter?.removeAllFooterView()
        adapter?.addFooterView(f)
    }

    /**
     * The adapter is picked from the mode button's selected state, matching the mode
     * onBtnChangeModeClickListener installed.
     */
    private fun getDisplayAdapter(): BaseQuickAdapter<ItemTabPassEntity, BaseViewHolder>? {
        val isSmall = mBinding.btnChangeMode.isSelected
        return (if (isSmall) smallPassAdapter else adapter) as? BaseQuickAdapter<ItemTabPassEntity, BaseViewHolder>
    }

    /**
     * Runs once after the first successful load; it does nothing if the list is empty, the player
     * already has a queue, or no album ID is saved.
     */
    private fun setMusicPlayerDefaultInfo() {
        if (!firstLoadList) return
        firstLoadList = false
        if (dataList.size < 1 || AudioPlayManager.mInstance.playList().size > 0) return
        val oldAlbumId = MMKVUtils.mInstance.decodeString("music_player_history_album_id")
        if (TextUtils.isEmpty(oldAlbumId)) return
        lifecycleScope.launch {
            // Player state is restored only if the saved album belongs to one of the listed
            // passes; the first match stops the search.
            for (i in dataList) {
                if (i.albumId == oldAlbumId) {
                    viewModel?.resetPlayerForHistory()
                    break
                }
            }
        }
    }

    /**
     * The same dialog serves a new sale and a price change, with different text; the left button
     * opens the mini program's pass list page.
     */
    private fun showSellSuccessDialog(isChangePrice: Boolean) {
        val simpleAlertDialog = SimpleAlertDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .maxWidth(dp292)
            .isViewMode(true)
            .asCustom(simpleAlertDialog)
            .show()
        simpleAlertDialog
            .content(
                getResourceString(
                    requireContext(),
                    if (!isChangePrice) com.valmelio.resourcelib.R.string.publish_sell_pass_ok_dialog_content else com.valmelio.resourcelib.R.string.publish_sell_pass_ok_dialog_content_for_change
                ),
                textSize = 16f
            )
            .btnLeftText(
                getResourceString(
                    requireContext(),
                    com.valmelio.resourcelib.R.string.publish_sell_pass_ok_dialog_btn_market
                ),
                com.valmelio.resourcelib.R.drawable.bg_radius18_ff9328,
                com.valmelio.resourcelib.R.color.white
            )
            .btnRightText(
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.publish_sell_pass_ok_dialog_btn_mine),
                com.valmelio.resourcelib.R.drawable.bg_radius18_ff9328,
                com.valmelio.resourcelib.R.color.white
            )
            .btnLeftClickListener {
                activity?.openWeChatAppletPageForPay(
                    "page/passList/passList?appname=APPAmberCollector",
                    "MUSICIAN"
                )
            }
            .btnRightClickListener(ConfirmCancelSellPassAction)
    }

    /**
     * Confirming cancellation asks the view model to cancel the deal; the cancel observer then
     * resets that child's resale flag to "0".
     */
    fun showConfirmCancelSellPass(dealId: String, rootPosition: Int, childPosition: Int) {
        val simpleAlertDialog = SimpleAlertDialog(requireActivity())
        XPopup.Builder(requireActivity()).maxWidth(dp292).isViewMode(true).asCustom(simpleAlertDialog).show()
        simpleAlertDialog
            .content(
                getResourceString(
                    requireContext(),
                    com.valmelio.resourcelib.R.string.confirm_cancel_sell_pass_dialog_content
                ),
                textSize = 16f
            )
            .btnLeftText(
                getResourceString(
                    requireContext(), com.valmelio.resourcelib.R.string.confirm_cancel_sell_pass_dialog_btn_cancel
                ),
                com.valmelio.resourcelib.R.drawable.bg_radius18_stroke1_ff9328,
                com.valmelio.resourcelib.R.color.color_FF9328
            )
            .btnRightText(
                getResourceString(
                    requireContext(), com.valmelio.resourcelib.R.string.confirm_cancel_sell_pass_dialog_btn_confirm
                ),
                com.valmelio.resourcelib.R.drawable.bg_radius18_ff9328,
                com.valmelio.resourcelib.R.color.white
            )
            .btnLeftClickListener(ConfirmCancelSellPassAction)
            .btnRightClickListener {
                showLoadingView()
                viewModel?.cancelSellBatchCard(dealId, rootPosition, childPosition)
            }
    }

    /**
     * A null or false status shows the payment-failed text; true shows the pickup-received text;
     * the dialog has a single button and a close button.
     */
    private fun showPayResultDialog() {
        val isPaySuccess: Boolean = viewModel?.orderPayStatus?.value ?: false
        val commonPromptDialog = CommonPromptDialog(requireActivity())
        XPopup.Builder(requireActivity()).isViewMode(true).maxWidth(
            DisplayUtils.convertDp2Pixel(320f, requireContext()).toInt()
        ).asCustom(
            commonPromptDialog
        ).show()
        commonPromptDialog
            .title("提示")
            .content(if (isPaySuccess) "已收到您的领取申请，请等待收货。" else "未成功支付！")
            .btnLabel("我知道了")
            .contentGravity(Gravity.CENTER)
            .contentTextSize(18f)
            .setContentLineSpace(DisplayUtils.convertDp2Pixel(5f, requireContext()))
            .contentTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.valmelio.resourcelib.R.color.color_333333
                )
            )
            .visibleTopRightCancelBtn(true)
            .isOnlyOneBtn(true)
    }

    /**
     * Fades the view in and out, alpha 0 to 1 to 0, over 600 ms at a constant rate; the 600 ms
     * wait before selling in readClipboardContent matches this length.
     */
    fun startItemAnimForRemindUser(it: View) {
        val anim = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f, 0f)
        anim.duration = 600
        anim.interpolator = LinearInterpolator()
        anim.start()
    }

    /**
     * Handles clipboard pass info on later resumes: finds the row with the same special ID,
     * scrolls to it, sets the mode, then expands or flashes the card and opens the sell flow.
     */
    private fun readClipboardContent() {
        Log.e("tabpass", "====读取剪切板内容")
        val clipboardContentPassInfo: ClipboardContentPassInfo? =
            GsonUtils.mInstance.toObject(
                readClipBoardContent(
                    requireContext()
                ) ?: "", ClipboardContentPassInfo::class.java
            )
        //不管是否有用，都清除剪切板
        clearClipBoardContent(requireContext())
        // Without a special ID there is nothing to locate; the clipboard has already been cleared
        // above.
        if (TextUtils.isEmpty(clipboardContentPassInfo?.specialId)) return
        lifecycleScope.launch {
            // Walks dataList and acts on the first row whose special ID matches; the plain break
            // at the end of the body ends the walk after that row.
            onFor@ for ((index, value) in dataList.withIndex()) {
                if (value.specialId != clipboardContentPassInfo?.specialId) continue
                mBinding.contentRecyclerView.scrollToPosition(index)
                // Small mode with no card number switches to big mode and stops; big mode with no
                // card number stops; big mode with a card number switches to small mode and goes
                // on.
                if (mBinding.btnChangeMode.isSelected) {
                    if (TextUtils.isEmpty(clipboardContentPassInfo?.cardNo)) {
                        onBtnChangeModeClickListener(mBinding.btnChangeMode)
                        break@onFor
                    }
                } else {
                    if (TextUtils.isEmpty(clipboardContentPassInfo?.cardNo)) break@onFor
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                }
                // Children not yet loaded: the IDs are stored and the row expanded, so the
                // child-list observer finishes the locate-and-sell step after the request returns.
                if (dataList[index].childList.size == 0) {
                    clipboardContentForSpecialId = clipboardContentPassInfo?.specialId ?: ""
                    clipboardContentForCardNo = clipboardContentPassInfo?.cardNo ?: ""
                    onExpandRootItemClickListener(index)
                    break@onFor
                }
                // This label shadows the outer one, so a break with this label leaves only the
                // inner loop, and the plain break below then ends the outer loop.
                onFor@ for ((idx, v) in dataList[index].childList.withIndex()) {
                    if (v.cardNo != clipboardContentPassInfo?.cardNo) continue
                    //滑动完成了，展开已经有了
                    delay(300)
                    (smallPassAdapter?.getViewByPosition(
                        index,
                        R.id.children_list
                    ) as? RecyclerView)?.adapter
                        ?.let { it as? HomeTabPassSubListAdapter }
                        ?.getViewByPosition(idx, R.id.remind_user_view)?.let {
                            startItemAnimForRemindUser(it)
                        }
                    // 提示动画结束后再打开出售
                    delay(600)
                    // Opens the sell flow for the matched card once the flash has finished.
                    onBtnSellClickListener(index, idx)
                    break@onFor
                }
                break
            }
        }
    }
}
