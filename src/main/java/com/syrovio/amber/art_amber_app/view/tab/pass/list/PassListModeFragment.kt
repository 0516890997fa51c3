/*
 * Shows the user's PASS albums as an expandable RecyclerView list, with one header row per album
 * and its batch cards as child rows, and routes card actions (give away, sell, price management,
 * pickup, logistics, detail pages) to dialogs, web pages or view-model calls. Requests go to
 * HomeTabPassViewModel, and the LiveData observers registered in initData rebuild dataList and the
 * DslAdapter nodes from the results. dataList and the adapter groups stay index-aligned, so every
 * listener receives album and card positions and reads the entity back from dataList. An album's
 * cards always arrive through batchCardListObs, which is fed both by the list load and by header
 * taps, and which then scrolls to any card requested through scrollToPositionByBatchCardNo. Sell
 * and manage actions first pass a real-name check, and a blocked click is stored and replayed
 * after verification succeeds.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.syrovio.amber.art_amber_app.dialog.PassCardLogisticsInfoDialog
import com.syrovio.amber.art_amber_app.dialog.PickUpTheCardDialog
import com.syrovio.amber.art_amber_app.dialog.SellPassAndManagerPriceDialog
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.TabPassListEntity
import com.syrovio.amber.art_amber_app.viewmodel.HomeTabPassViewModel
import com.syrovio.amber.databinding.AppFragmentTabPassForModeListBinding
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.GiveAwayPassDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openLinkInBrowser
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment handles the refresh layout's pull-to-refresh and load-more callbacks itself. Both
 * lead to requestDataList, and the list observers call finishRefreshAndLoadMore when a result or
 * an error arrives.
 */
class PassListModeFragment : BaseFragment<AppFragmentTabPassForModeListBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    companion object{

        /**
         * Returns a new fragment with no arguments; all of its content is filled in later by the
         * view-model observers.
         */
        fun getInstance(): PassListModeFragment{
            val fragment =
                PassListModeFragment()
            return fragment
        }
    }


    /**
     * Mirrors onHiddenChanged so that onResume only checks a pending pickup order's payment while
     * this fragment is visible.
     */
    private var currentPageIsHide = false

    /**
     * Holds the action blocked by the real-name check. first is true for sell and false for
     * manage; second and third are the album and card positions. The identityValue observer
     * replays it after a successful verification and then clears it.
     */
    internal var clickInfo: Triple<Boolean, Int, Int>? = null

    /**
     * Position of the album whose cards are shown. It comes from the list result and is updated
     * when a header expands or its cards arrive; flat row positions of cards are computed from it.
     */
    internal var currentOpenIndex = 0

    /**
     * 是否正在请求PASS列表
     */
    private var isLoadingList = false

    /**
     * Kept in a field so the pay-button listener and card info can be set after the dialog is
     * shown.
     */
    private var mPickUpTheCardDialog: PickUpTheCardDialog? = null

    /**
     * Order id reported by the pickup dialog's pay button. While it is set, every visible onResume
     * asks for its payment status, and the status observer clears it.
     */
    private var orderId: String? = null

    var viewModel: HomeTabPassViewModel? = null

    /**
     * Rows are RootItemNode groups in dataList order, each holding its card ChildItemNodes in
     * itemSubList.
     */
    internal var dslAdapter = DslAdapter()

    /**
     * Reset to 1 on refresh and raised on load more. When a list request fails, it is stepped back
     * one page, or set to 0 if the failure came from a refresh.
     */
    private var pageIndex = 1

    private var pageSize = Int.MAX_VALUE

    /**
     * Compared with pageIndex in finishRefreshAndLoadMore: while pageIndex is at or above this
     * value, load more stays switched off.
     */
    private var totalPageCount = 0

    /**
     * Tells the list-error observer whether the failed request came from a refresh or from load
     * more.
     */
    private var isRefresh = true

    /**
     * 292dp converted to pixels; used as the maximum width of the price and alert dialogs.
     */
    private var dp292 = DisplayUtils.convertDp2Pixel(292.0f, BaseApplication.instance).toInt()
    private var dp126 = DisplayUtils.convertDp2Pixel(126.0f, BaseApplication.instance).toInt()
    private var dp178 = DisplayUtils.convertDp2Pixel(178.0f, BaseApplication.instance).toInt()

    /**
     * Album entities from the last list result, index-aligned with the adapter groups. Each click
     * listener looks its entity up here by position.
     */
    var dataList = ArrayList<ItemTabPassEntity>()

    /**
     * 剪切板PASS专辑唯一标识
     */
    internal var clipboardContentForSpecialId = ""
    /**
     * 剪切板卡牌唯一标识
     */
    internal var clipboardContentForCardNo = ""


    override fun viewBinding(): AppFragmentTabPassForModeListBinding {
        return AppFragmentTabPassForModeListBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is attached before any data arrives, so the observers only need to render into
     * it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.contentRecyclerView.adapter = dslAdapter
        initRefreshLayout()
    }

    /**
     * All observers are registered before the requestDataList call at the end, so they receive the
     * first result.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HomeTabPassViewModel::class.java]
        // A generic error only ends the loading view and shows the message; the list is left as it
        // was.
        viewModel?.errMsgObs?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
        // Receives a Pair of the album index to open and the album list. For example, (2, five
        // albums) marks the third header as expanded and posts (2, list[2].childList) to
        // batchCardListObs to build its cards. An index of 5 with five albums posts nothing.
        viewModel?.passListObs?.observe(this) {
            currentOpenIndex = it.first
            isLoadingList = false
            // Pending clipboard ids are dropped when their album is not in the returned list.
            if (it.second.none { entity -> entity.specialId == clipboardContentForSpecialId }) {
                clipboardContentForSpecialId = ""
                clipboardContentForCardNo = ""
            }
            // Posts the album count together with the list to listeners of this event.
            LiveEventBus.get<TabPassListEntity>("notify_parent_has_pass_count").post(TabPassListEntity(it.second.size, it.second))
            finishRefreshAndLoadMore()
            // dataList is replaced before the nodes are built, so the positions the nodes report
            // index into the new list.
            dataList.clear()
            dataList.addAll(it.second)

            val groupItemList = mutableListOf<RootItemNode>()
            it.second.forEachIndexed { index, entity ->
                val node = RootItemNode()
                node.itemData = entity
                // Each node gets method references back into this fragment and reports its own
                // position when clicked.
                node.onExpandRootItemClickListener = this::onRootItemClickListener
                node.onRootItemFilterMenuClickListener = this::onRootItemFilterMenuClickListener
                node.onItemBtnPrizeClickListener = this::onItemBtnPrizeClickListener
                node.onItemImgAndNameClickListener = this::onItemImgAndNameClickListener
                node.itemGroupExtend = currentOpenIndex == index
                node.onItemBtnCardCompoundClickListener = this::onItemBtnCardCompoundClickListener
                groupItemList.add(node)
            }
            // resetItem replaces every group, so cards cached in older nodes are gone and must be
            // loaded again.
            dslAdapter.render {
                resetItem(groupItemList)
            }

            //触发一次渲染请求
            if (it.first < it.second.size) {
                //回传当前位置正在展开的Item对象
                viewModel?.batchCardListObs?.postValue(Pair(it.first, it.second[it.first].childList))
            }

        }
        // After a failed refresh pageIndex becomes 0. After a failed load more it drops by one
        // page, for example from 3 to 2, and never goes below 0.
        viewModel?.passListErrObs?.observe(this) {
            isLoadingList = false
            if (isRefresh) {
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }
        // Receives Pair(album position, cards). An empty card list only hides the loading view,
        // and the album is not expanded.
        viewModel?.batchCardListObs?.observe(this){
            if (it.second.size < 1) {
                hideLoadingView()
                return@observe
            }
            // 从子项列表初始化子项原列表 (as loadChildList does): the filter menu picks from childOriginalList
            dataList[it.first].childList = it.second
            dataList[it.first].childOriginalList = it.second
            // Nodes are built on the IO dispatcher; all adapter changes happen back on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                //子线程中生成展开Item下的卡牌节点
                val childItemList = mutableListOf<ChildItemNode>()
                it.second.forEach { card ->
                    val node = ChildItemNode()
                    node.itemData = card
                    node.onChildItemClickListener = this@PassListModeFragment::onChildItemClickListener
                    node.onBtnGiveAwayClickListener = this@PassListModeFragment::onBtnGiveAwayClickListener
                    node.onBtnSellClickListener = this@PassListModeFragment::onBtnSellClickListener
                    node.onBtnManagerClickListener = this@PassListModeFragment::onBtnManagerClickListener
                    node.onBtnReceiverCardClickListener = this@PassListModeFragment::onBtnReceiverCardClickListener
                    node.onBtnShowLogisticsClickListener = this@PassListModeFragment::onBtnShowLogisticsClickListener
                    childItemList.add(node)
                }

                withContext(Dispatchers.Main) {
                    // Clearing first makes the new cards replace any cached ones instead of being
                    // appended. The group is then marked expanded and redrawn.
                    dslAdapter.getItemData(it.first, false)?.itemSubList?.clear()
                    dslAdapter.getItemData(it.first, false)?.itemSubList?.addAll(childItemList)
                    dslAdapter.getItemData(it.first, false)?.itemGroupExtend = true
                    dslAdapter.getItemData(it.first, false)?.updateAdapterItem()
                    currentOpenIndex = it.first
                    hideLoadingView()
                    // A card requested through scrollToPositionByBatchCardNo is looked for only
                    // once the cards are in place. With no pending request, the call returns at
                    // once.
                    scrollToClipBoardBatchCard(clipboardContentForSpecialId, clipboardContentForCardNo)
                }
            }
        }
        // Opens the price dialog for one card. sellOperate true means a first listing; otherwise
        // it changes the price of the deal identified by sellInfo.dealId. Missing prices become
        // empty strings.
        viewModel?.batchCardSaleInfoObs?.observe(this) {
            val dialog = SellPassAndManagerPriceDialog(requireActivity())
            XPopup.Builder(requireActivity()).maxWidth(dp292).asCustom(dialog as BasePopupView).show()
            dialog.isSellMode(it.sellOperate)
            dialog.setDefaultPrice(it.sellInfo.dealPrice ?: "")
            dialog.setLowPrice(it.sellInfo.minPrice ?: "")
            // The entered price is sent along with the album and card positions, which come back
            // in sellBatchCardObs or changeSellBatchCardObs.
            dialog.registerOnBtnConfirmClickListener { price ->
                showLoadingView()
                if (it.sellOperate == true) {
                    viewModel?.sellBatchCard(it.specialId, price.toString(), it.cardNo, it.rootPosition, it.childPosition)
                } else {
                    viewModel?.changeBatchCardSellPrice(it.sellInfo.dealId ?: "", price.toString(), it.rootPosition, it.childPosition)
                }
            }
            // The market button opens the album's sale page, using this card's cover image.
            dialog.registerOnBtnMarketClickListener {
                jumpToSalePage(it.specialId, dataList[it.rootPosition].childList[it.childPosition].frontCoverUrl ?: "")
            }

            //有info数据后，立即隐藏加载视图控件
            hideLoadingView()
        }
        // it is Pair(album, card). The card entity is marked resale "1" in place, and row it.first
        // + it.second + 1 is redrawn. For example, album 0 card 2 is row 3; this count holds while
        // only that album shows its cards.
        viewModel?.sellBatchCardObs?.observe(this) {
            hideLoadingView()
            //复用之前的状态，更新Item视图
            showSellSuccessDialog(false, it)

            val dslItem = dslAdapter.get(it.first)?.itemSubList?.get(it.second)
            var card: ItemBatchCardInfoEntity? = dslItem?.itemData as? ItemBatchCardInfoEntity

            card?.resale = "1"
            dslAdapter.notifyItemChanged(it.first + it.second + 1)
        }
        viewModel?.changeSellBatchCardObs?.observe(this) {
            hideLoadingView()
            showSellSuccessDialog(true, it)
        }
        // Mirrors the sale result: the card goes back to resale "0", and the same row formula
        // picks the row to redraw.
        viewModel?.cancelSellBatchCardObs?.observe(this) {
            hideLoadingView()
            //取消出售成功后，需要更新页面数据
            Toaster.show(getResourceString(requireContext(), R.string.confirm_cancel_sell_pass_dialog_cancel_ok))

            //复用之前的状态，更新Item视图
            val dslItem = dslAdapter.get(it.first)?.itemSubList?.get(it.second)
            var card: ItemBatchCardInfoEntity? = dslItem?.itemData as? ItemBatchCardInfoEntity

            card?.resale = "0"
            dslAdapter.notifyItemChanged(it.first + it.second + 1)
        }

        // Result for orderId: shows the pay dialog and clears orderId so onResume stops asking. It
        // then reloads the list.
        viewModel?.orderPayStatus?.observe(this){
            hideLoadingView()
            //隐藏加载窗
            //展示提示弹窗
            showPayResultDialog()
            orderId = null
            requestDataList()
        }

        // On success, the cached certification status is set to "2" so the sell and manage checks
        // pass. The stored click is then replayed with adapter position 0, which those listeners
        // do not read. On failure, clickInfo is kept.
        viewModel?.identityValue?.observe(this) {
            hideLoadingView()
            if (it) {
                Toaster.show("实名成功！")
                val userCerInfo = viewModel?.userCerInfoObs?.value
                userCerInfo?.realname_status = "2"
                viewModel?.userCerInfoObs?.postValue(userCerInfo)
                lifecycleScope.launch {
                    //实名成功后继续之前被拦截的出售或管理操作
                    clickInfo?.let { info ->
                        if (info.first) {
                            onBtnSellClickListener(0, info.second, info.third)
                        } else {
                            onBtnManagerClickListener(0, info.second, info.third)
                        }
                    }
                    clickInfo = null
                }
            } else {
                Toaster.show("实名失败！")
            }
        }

        // The sell flow continues in checkYiBaoAccountStatus once the account status has arrived.
        viewModel?.yiBaoAccountStatusObs?.observe(this) {
            hideLoadingView()
            checkYiBaoAccountStatus()
        }

        requestDataList()
    }

    /**
     * Certification info is fetched again on every resume, so the real-name status used by sell
     * and manage stays current.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.getUserCerInfo()
        if (!TextUtils.isEmpty(orderId) && !currentPageIsHide) {
            showLoadingView()
            viewModel?.getOrderPayStatus(orderId ?: "")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentPageIsHide = hidden
    }

    /**
     * Load more starts switched off; finishRefreshAndLoadMore turns it on or off after each
     * result.
     */
    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)

        //当SmartRefreshLayout领域的Header和Footer完全展开时，如果触发刷新那么内容是否自动回到初始位置？
        //true：表示拉回初始位置
        //false：表示保持当前位置
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)

        //当SmartRefreshLayout执行刷新时，是否禁止操作内容视图，
        //true：表示禁止操作内容视图
        //false：表示可以操作内容视图（如触摸滑动）
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    /**
     * Runs after every list result or list error. For example, with pageIndex 1 and totalPageCount
     * 0, load more is switched off and the footer shows no more data.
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
     * A refresh also notifies the parent to update its unread count and asks the view model for
     * the to-do count.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        LiveEventBus.get<Boolean>("notify_parent_to_update_unread_count").post(true)
        isRefresh = true
        pageIndex = 1
        requestDataList()
        viewModel?.getToDoInvokeCount()
    }

    /**
     * isRefresh false lets the error observer undo this page step if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestDataList()
    }

    /**
     * isLoadingList stays true until passListObs or passListErrObs fires, and blocks
     * scrollToClipBoardBatchCard in the meantime. The pending clipboard album id is sent with
     * every request and is empty when none is pending.
     */
    private fun requestDataList() {
        isLoadingList = true
        Log.e("xiang_expand", "=======请求PASS列表数据：$clipboardContentForSpecialId")
        viewModel?.getPassList(clipboardContentForSpecialId)
    }

    /**
     * 展开Item监听
     */
    internal fun onRootItemClickListener(pos: Int, open: Boolean) {
        // Only expand events are handled. Expanding another album marks the previous one
        // collapsed. Cached cards are shown straight away; otherwise the cards are fetched and
        // arrive in batchCardListObs, which sets currentOpenIndex.
        if (!open) {
            return
        }

        //折叠之前展开的Item
        if (currentOpenIndex != pos) {
            val prevItem = dslAdapter.getItemData(currentOpenIndex, false)
            prevItem?.itemGroupExtend = false
            Log.e("xiang_expand", "=======收起之前展开的Item：$currentOpenIndex")
        }

        /**
         * 当前要展开的Item
         */
        val currentItem = dslAdapter.getItemData(pos, false)
        val cacheSize = currentItem?.itemSubList?.size ?: 0
        if (cacheSize > 0) { //当前Item外层已经存在数据，直接展开，无需调用接口
            Log.e("xiang_expand", "=======缓存展开：$pos")
            currentOpenIndex = pos
            return
        }

        val rootItemData = dslAdapter.getItemData(pos, false)?.itemData
        val rootItemEntity = rootItemData as? ItemTabPassEntity

        // batchCardListObs hides this loading view, including when no cards come back.
        showLoadingView()
        //请求对应专辑下面的批量卡牌数据
        viewModel?.getBatchCardList(pos, rootItemEntity?.specialId ?: "")
        Log.e("xiang_expand", "=======请求接口：$pos")
    }
    /**
     * 处理分类展示规则
     */
    internal fun onRootItemFilterMenuClickListener(pos: Int, menuPos: Int) {
        // menuPos indexes rarityTypeInfoList. If that list is null, selectedFilterMenu becomes
        // null, and only cards with a null rarityType pass the filter.
        showLoadingView()
        dataList[pos].selectedFilterMenu = dataList[pos].rarityTypeInfoList?.get(menuPos)?.rarityType
        lifecycleScope.launch(Dispatchers.IO) {
            val groupItemList = mutableListOf<ChildItemNode>()

            //远端线程，开始处理数据
            val filterCardList = if ("全部" == dataList[pos].selectedFilterMenu) {
                dataList[pos].childOriginalList
            } else {
                dataList[pos].childOriginalList.filter { it.rarityType == dataList[pos].selectedFilterMenu }
            }
            filterCardList.forEach {
                val node = ChildItemNode()
                node.itemData = it
                node.onChildItemClickListener = this@PassListModeFragment::onChildItemClickListener
                node.onBtnGiveAwayClickListener = this@PassListModeFragment::onBtnGiveAwayClickListener
                node.onBtnSellClickListener = this@PassListModeFragment::onBtnSellClickListener
                node.onBtnManagerClickListener = this@PassListModeFragment::onBtnManagerClickListener
                node.onBtnReceiverCardClickListener = this@PassListModeFragment::onBtnReceiverCardClickListener
                node.onBtnShowLogisticsClickListener = this@PassListModeFragment::onBtnShowLogisticsClickListener
                groupItemList.add(node)
            }

            withContext(Dispatchers.Main) {
                // childList becomes the filtered copy, so the card positions reported by the new
                // rows index into it.
                dataList[pos].childList = ArrayList(filterCardList)
                //清除之前所有的数据
                dslAdapter.getItemData(pos, false)?.itemSubList?.clear()
                //添加分类后的数据
                dslAdapter.getItemData(pos, false)?.itemSubList?.addAll(groupItemList)
                dslAdapter.getItemData(pos, false)?.updateAdapterItem()
                hideLoadingView()
            }
        }
    }

    /**
     * 处理子Item点击事件
     */
    internal fun onChildItemClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {

        // Opens the card's detail web page only for albums with at least one loop entry. The URL
        // takes the album id and the card's loopNumber and is passed as "webUrl" to the web
        // activity route.
        if ((dataList[parentPos].specialLoopList?.size ?: 0) < 1) {
            return
        }
        var bundle = Bundle()
        val mWebUrl = String.format(
            Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
            dataList[parentPos].specialId,
            dataList[parentPos].childList[childPos].loopNumber
        )

        bundle.putString("webUrl", mWebUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }
    /**************************================== Item点击事件处理 START ==================**********************************/

    /**
     * 处理赠送操作
     */
    internal fun onBtnGiveAwayClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {
        // The checks run in this order, and each one stops with a toast: card already received,
        // album seal flag, then card close flag.
        if ("true" == dataList[parentPos].childList[childPos].received) {
            Toaster.show(R.string.card_detail_exchange_no_give_away)
            return
        }

        if ("true" == dataList[parentPos].whmSealFlag) {
            Toaster.show(getResourceString(requireContext(), R.string.fc_gitaway_alert_content))
            return
        }

        if ("true" == dataList[parentPos].childList[childPos].cardCloseFlag) {
            Toaster.show(getResourceString(requireContext(), R.string.home_tab_pass_fragment_disenable_resale))
            return
        }

        //弹出赠送弹窗
        val dialog = GiveAwayPassDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .asCustom(dialog as BasePopupView)
            .show()
        // The pass key is set after the dialog is shown and falls back to an empty string.
        dialog.setPassKey(dataList[parentPos].childList[childPos].cardCode ?: "")
    }

    /**
     * 处理卖卡操作
     */
    internal fun onBtnSellClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {
        // A received card cannot be sold. For sealed albums, a browser page opens once the card's
        // isWhmHashStatus is "true"; otherwise a toast explains that the card is still being
        // processed.
        if ("true" == dataList[parentPos].childList[childPos].received) {
            Toaster.show(R.string.card_detail_exchange_no_sell)
            return
        }

        if ("true" == dataList[parentPos].whmSealFlag) {
            if ("true" == dataList[parentPos].childList[childPos].isWhmHashStatus) { //区块链上链完成
                goToCat(parentPos, childPos)
            } else {
                Toaster.show(getResourceString(requireContext(), R.string.block_chain_ing))
            }
            return
        }

        // Real-name status "2" or "3" lets the action continue. Any other status stores the click
        // and opens the identity dialog. If no certification info is loaded yet, the click does
        // nothing.
        viewModel?.userCerInfoObs?.value?.let {
            if ("2" != it.realname_status && "3" != it.realname_status) {
                clickInfo = Triple(true, parentPos, childPos)
                openSecurityPage()
                return
            }

            // dealCloseFlag is checked only after the real-name check has passed.
            if ("true" == dataList[parentPos].childList[childPos].dealCloseFlag) {
                Toaster.show(getResourceString(requireContext(), R.string.home_tab_pass_fragment_disenable_sell))
                return
            }

            showLoadingView()
            // The next step arrives in yiBaoAccountStatusObs.
            viewModel?.getYiBaoAccountStatus(parentPos, childPos)
        }
    }

    /**
     * 处理精控操作
     */
    internal fun onBtnManagerClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {
        // Follows the sell checks without the dealCloseFlag step. It then queries the sale info
        // with false, and the result opens the price dialog through batchCardSaleInfoObs.
        if ("true" == dataList[parentPos].childList[childPos].received) {
            Toaster.show(R.string.card_detail_exchange_no_sell)
            return
        }
        if ("true" == dataList[parentPos].whmSealFlag) {
            if ("true" == dataList[parentPos].childList[childPos].isWhmHashStatus) { //区块链上链完成
                goToCat(parentPos, childPos)
            } else {
                Toaster.show(getResourceString(requireContext(), R.string.block_chain_ing))
            }
            return
        }
        viewModel?.userCerInfoObs?.value?.let {
            if ("2" != it.realname_status && "3" != it.realname_status) {
                clickInfo = Triple(false, parentPos, childPos)
                openSecurityPage()
                return
            }
            showLoadingView()
            viewModel?.queryBatchCardSaleInfo(dataList[parentPos].specialId ?: "", dataList[parentPos].childList[childPos].cardNo ?: "", false, parentPos, childPos)
        }
    }

    /**
     * 处理领取卡牌操作
     */
    internal fun onBtnReceiverCardClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {
        // The dialog opens when deposit is "1" or the card already has a phone number. For
        // example, deposit "0" with an empty phone number only shows the toast.
        val currentCardStatus = (dataList[parentPos].childList[childPos]).deposit
        val isHaveNotReceived = TextUtils.isEmpty(dataList[parentPos].childList[childPos].phoneNumber)
        if ("1" != currentCardStatus && isHaveNotReceived) {
            Toaster.show(getResourceString(requireContext(), R.string.home_tab_pass_fragment_has_been_get_card))
            return
        }

        mPickUpTheCardDialog = PickUpTheCardDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .asCustom(mPickUpTheCardDialog as BasePopupView)
            .show()
        // The id reported here is what onResume later uses to check the payment.
        mPickUpTheCardDialog?.registerOnBtnPayClickListener {
            orderId = it
        }
        mPickUpTheCardDialog?.setPassCardInfo(
            dataList[parentPos].specialId,
            dataList[parentPos].specialName,
            dataList[parentPos].childList[childPos]
        )
    }
    /**
     * 处理展示物流信息操作
     */
    internal fun onBtnShowLogisticsClickListener(adapterPost: Int, parentPos: Int, childPos: Int) {
        // Address changes made in the dialog are written back to the card entity at the positions
        // the dialog reports. A null info sets those fields to null.
        val mPassCardLogisticsInfoDialog = PassCardLogisticsInfoDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .asCustom(mPassCardLogisticsInfoDialog as BasePopupView)
            .show()
        mPassCardLogisticsInfoDialog.setInfo(
            dataList[parentPos].specialId,
            dataList[parentPos].childList[childPos],
            parentPos,
            childPos
        )
        mPassCardLogisticsInfoDialog.registerOnChangeReceivedAddressListener { posInfo, info ->
            dataList[posInfo.first].childList[posInfo.second].phoneNumber = info?.phoneNumber
            dataList[posInfo.first].childList[posInfo.second].receiveAddress = info?.receiveAddress
            dataList[posInfo.first].childList[posInfo.second].receiveName = info?.receiveName
        }
    }

    /**
     * isChangePrice only picks the message text. The left button opens the sale page for the card
     * at posInfo.
     */
    private fun showSellSuccessDialog(isChangePrice: Boolean, posInfo: Pair<Int, Int>) {
        val dialog = SimpleAlertDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .maxWidth(dp292)
            .isViewMode(true)
            .asCustom(dialog as BasePopupView)
            .show()
        dialog.content(
            getResourceString(requireContext(),
                if (!isChangePrice) R.string.publish_sell_pass_ok_dialog_content else R.string.publish_sell_pass_ok_dialog_content_for_change
            ),
            null,
            16.0f
        ).btnLeftText(
            getResourceString(requireContext(), R.string.publish_sell_pass_ok_dialog_btn_market),
            R.drawable.bg_radius18_ff9328,
            R.color.white
        ).btnRightText(
            getResourceString(requireContext(), R.string.publish_sell_pass_ok_dialog_btn_mine),
            R.drawable.bg_radius18_ff9328,
            R.color.white
        ).btnLeftClickListener {
            // The positions were captured when the sale finished, so the lookup is wrapped, and
            // any exception is only printed.
            try {
                jumpToSalePage(
                    dataList[posInfo.first].specialId ?: "",
                    dataList[posInfo.first].childList[posInfo.second].frontCoverUrl ?: ""
                )
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }.btnRightClickListener {
            //仅关闭弹窗
        }
    }

    /**************************================== Item点击事件处理 END ==================**********************************/

    /**
     * 确认取消出售PASS
     * @param dealId 取消售卖订单ID
     * @param rootPosition 售卖PASS专辑位置
     * @param childPosition 确认取消出售的卡牌位置
     */
    internal fun showConfirmCancelSellPass(dealId: String, rootPosition:Int, childPosition:Int) {
        // Confirming cancels the deal; cancelSellBatchCardObs then marks the card resale "0" and
        // redraws its row.
        val dialog = SimpleAlertDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .maxWidth(dp292)
            .isViewMode(true)
            .asCustom(dialog as BasePopupView)
            .show()
        dialog.content(
            getResourceString(requireContext(), R.string.confirm_cancel_sell_pass_dialog_content),
            null,
            16.0f
        ).btnLeftText(
            getResourceString(requireContext(), R.string.confirm_cancel_sell_pass_dialog_btn_cancel),
            R.drawable.bg_radius18_stroke1_ff9328,
            R.color.color_FF9328
        ).btnRightText(
            getResourceString(requireContext(), R.string.confirm_cancel_sell_pass_dialog_btn_confirm),
            R.drawable.bg_radius18_ff9328,
            R.color.white
        ).btnLeftClickListener {
            //仅关闭弹窗
        }.btnRightClickListener {
            showLoadingView()
            viewModel?.cancelSellBatchCard(dealId, rootPosition, childPosition)

        }
    }

    private fun showPayResultDialog() {
        // A missing status counts as unpaid and shows the failure text.
        var success = viewModel?.orderPayStatus?.value ?: false
        val dialog = CommonPromptDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .isViewMode(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(320.0f, requireContext()).toInt())
            .asCustom(dialog as BasePopupView)
            .show()
        dialog.title("提示")
            .content(if (success) "已收到您的领取申请，请等待收货。" else "未成功支付！")
            .btnLabel("我知道了")
            .contentGravity(Gravity.CENTER)
            .contentTextSize(18.0f)
            .setContentLineSpace(DisplayUtils.convertDp2Pixel(5.0f, requireContext()))
            .contentTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            .visibleTopRightCancelBtn(true)
            .isOnlyOneBtn(true)
    }

    /**
     * Opens the album's prize shop page, filled in with its specialId.
     */
    internal fun onItemBtnPrizeClickListener(pos: Int) {
        val bundle = Bundle()
        val mWebUrl = String.format(Constants.H5_PASS_LIST_PRIZE_SHOP, dataList[pos].specialId)
        bundle.putString("webUrl", mWebUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    internal fun onItemImgAndNameClickListener(pos: Int) {
        // Opens the album's detail page using the first loop entry's batchNumberStrs; albums with
        // no loop entries are ignored.
        if ((dataList[pos].specialLoopList?.size ?: 0) < 1) {
            return
        }
        val bundle = Bundle()
        val mWebUrl = Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE.format(
            dataList[pos].specialId,
            dataList[pos].specialLoopList?.get(0)?.batchNumberStrs
        )
        bundle.putString("webUrl", mWebUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * Opens the card compound page with the album's newBlindLiveLoopNumberId and specialId.
     */
    internal fun onItemBtnCardCompoundClickListener(pos: Int) {
        val bundle = Bundle()
        val mWebUrl = String.format(
            Constants.H5_CARD_COMPOUND_PAGE,
            dataList[pos].newBlindLiveLoopNumberId,
            dataList[pos].specialId
        )
        bundle.putString("webUrl", mWebUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * 滚动到剪切板内指定批量或单卡位置
     * @param specialId 剪切板内PASS专辑唯一ID
     * @param cardNo 剪切板内卡牌唯一标识
     */
    internal fun scrollToClipBoardBatchCard(specialId: String?, cardNo: String?) {
        //参数为空或正在请求PASS列表时不处理
        if (TextUtils.isEmpty(specialId) || TextUtils.isEmpty(cardNo) || isLoadingList) {
            // Requires a non-empty dataList with currentOpenIndex inside it. On an early return,
            // the pending ids stay stored, so the next batchCardListObs result tries again.
            return
        }

        /**
         * 1.首先判断，是否是同一个专辑下的卡牌
         */
        if (dataList[currentOpenIndex].specialId != specialId) {
            //不是同一个专辑下的卡牌，需要重新请求数据，但是需要先折叠之前的节点
            showLoadingView()
            // A card from another album needs a new list request carrying the clipboard album id;
            // its results lead back here through batchCardListObs.
            Log.e("xiang_expand", "====不是同一个专辑，重新请求")
            lifecycleScope.launch {
                if (dslAdapter.getItemData(currentOpenIndex, false)?.itemGroupExtend == true) {
                    dslAdapter.getItemData(currentOpenIndex, false)?.itemGroupExtend = false
                    dslAdapter.getItemData(currentOpenIndex, false)?.updateAdapterItem()
                    delay(350) //延时350毫秒后请求数口数据，这是由于折叠动画导致时间差，必须等待之前的折叠Item执行完毕，才能请求数据
                }
                //执行请求方法
                requestDataList()
            }
            return
        }

        //是同一个专辑，不需要再请求数据
        if (dataList[currentOpenIndex].childList.size > 0) {
            //直接展开
            if (dslAdapter.getItemData(currentOpenIndex, false)?.itemGroupExtend == false) {
                // Same album with cards already loaded: the group is expanded if it is collapsed.
                dslAdapter.getItemData(currentOpenIndex, false)?.itemGroupExtend = true
                dslAdapter.getItemData(currentOpenIndex, false)?.updateAdapterItem()
            }
        }

        /**
         * 将额外的参数清除
         */
        clipboardContentForSpecialId = ""
        // The ids are cleared before the search, so a request scrolls at most once.
        clipboardContentForCardNo = ""
        lifecycleScope.launch(Dispatchers.IO) {
            // The flat row is the open album index plus the card index plus 1. For example, album
            // 1 and card index 4 give row 6: rows 0 and 1 are headers, and album 1's cards start
            // at row 2. With duplicate cardNo values the last match wins; with no match nothing
            // scrolls.
            var groupPosition = -1
            dataList[currentOpenIndex].childList.forEachIndexed { index, entity ->
                if (entity.cardNo == cardNo) {
                    groupPosition = currentOpenIndex + index + 1
                }
            }
            if (groupPosition < 0) {
                return@launch
            }

            withContext(Dispatchers.Main) {
                mBinding.contentRecyclerView.scrollToPosition(groupPosition)
                // post waits until the scroll has laid out the row so its view holder can be
                // found. If it is still missing, the flash is skipped.
                mBinding.contentRecyclerView.post {
                    mBinding.contentRecyclerView.findViewHolderForAdapterPosition(groupPosition)?.itemView?.startItemAnimForRemindUser()
                }
            }
        }
    }

    internal fun View.startItemAnimForRemindUser() {
        //透明0-》透明1-》透明0
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 0f)
        // The alpha runs 0 to 1 to 0 linearly over 600 ms.
        animator.duration = 600
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Same 292dp width as dp292, used for the identity dialog.
     */
    private var identityDialogWidth = DisplayUtils.convertDp2Pixel(292.0f, BaseApplication.instance.applicationContext).toInt()

    /**
     * The submitted name and id go to goToUserCer, and the result arrives in identityValue.
     */
    private fun openSecurityPage() {
        val dialog = SimpleUserIdentityDialog(requireActivity())
        dialog.registerListener { uName, uId ->
            showLoadingView()
            viewModel?.goToUserCer(uId, uName)
        }
        XPopup.Builder(requireActivity())
            .isViewMode(true)
            .maxWidth(identityDialogWidth)
            .asCustom(dialog as BasePopupView)
            .show()
    }

    private fun goToCat(parentPos: Int, childPos: Int) {
        // The external page URL takes the card's loopNumberId and cardNo. Nothing opens if the
        // fragment is not attached to an activity.
        val url = String.format(Constants.WHM_APP_CARD_SELL_PAGE, dataList[parentPos].childList[childPos].loopNumberId, dataList[parentPos].childList[childPos].cardNo)
        activity?.let { it.openLinkInBrowser(url) }
    }

    internal fun jumpToSalePage(specialId:String, coverImgUrl:String) {
        val bundle = Bundle()
        // The third format argument is always "0" here.
        val mWebUrl = String.format(Constants.H5_PASS_SELL_MARKET_PAGE, specialId, coverImgUrl, "0")
        bundle.putString("webUrl", mWebUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * Lets the owner reload the list with the current clipboard album id.
     */
    fun refreshPageData() {
        requestDataList()
    }

    /**
     * 滚动到指定PASS专辑下的某个批量或单卡
     * @param specialId PASS专辑ID
     * @param cardNo PASS卡牌唯一ID
     */
    fun scrollToPositionByBatchCardNo(specialId: String, cardNo: String) {
        // The ids are stored first. If no list has loaded yet, the next list and card results
        // perform the scroll; otherwise the scroll is tried now.
        clipboardContentForSpecialId = specialId
        clipboardContentForCardNo = cardNo
        if (dataList.size > 0) {
            scrollToClipBoardBatchCard(specialId, cardNo)
        }
    }


}
