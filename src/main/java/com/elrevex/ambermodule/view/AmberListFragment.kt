/*
 * Shows a two-column staggered grid of amber items that AmberListViewModel loads page by page,
 * with filter buttons, pull-to-refresh and load-more. Refresh, load-more, resume and filter clicks
 * all set isRefresh and pageNum and then call loadData, which sends the current filterType,
 * pageTitle and customClause through getCollectionType and getSortKey. The tabInfo observer then
 * replaces or appends to amberList and calls refreshLoadState to set the paging controls.
 * lazyInitView must run before lazyInitData: it builds the adapter and registers with EventBus,
 * and lazyInitData then creates the view model that loadData needs. Item taps open detail screens
 * or start a purchase, and EventBus auction events are handed to handleAuctionPriceUpdate on a
 * pool thread.
 */
package com.elrevex.ambermodule.view

import com.elrevex.ambermodule.adapter.AmberListAdapter
import com.elrevex.ambermodule.databinding.AmberHeaderBinding
import com.elrevex.ambermodule.databinding.AmberListBinding
import com.elrevex.ambermodule.utils.getCollectionType
import com.elrevex.ambermodule.utils.getSortKey
import com.elrevex.ambermodule.utils.onAmberAuctionClick
import com.elrevex.ambermodule.utils.saveFilterType
import com.elrevex.ambermodule.viewmodel.AmberListViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.elrevex.resourcelib.base.BaseLazyFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.ambermodule.purchase.PurchaseHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject
import com.valmelio.commonlibrary.utils.ToastUtils

class AmberListFragment : BaseLazyFragment<AmberListBinding>(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Ends both refresh animations, then sets load-more from the paging counters. For example,
     * pageNum 3 with totalPages 3 disables it and shows the no-more-data footer. An empty result
     * with totalPages 0 also disables it, because pageNum starts at 1.
     */
    private fun refreshLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (pageNum >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        }
        adapter?.emptyLayout
    }

    /**
     * Load-more starts disabled and is only turned on by refreshLoadState after a response reports
     * more pages than the current one.
     */
    private fun setupRefresh() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(true)
    }

    /**
     * A null item puts null strings into the bundle; the detail screen gets both ids under the
     * keys it reads.
     */
    private fun openAmberDetail(raw: ItemTabAmberInfo?) {
        val bundle = Bundle()
        bundle.putString("id", raw?.id)
        bundle.putString("mId", raw?.specialId)
        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
    }

    /**
     * Takes the artist id from the first entry of specialtps, so the item must have at least one
     * entry there.
     */
    private fun itemArtistClickListener(isRecommend: Boolean, position: Int) {
        val bundle = Bundle()
        if (isRecommend) {
            bundle.putString("id", recommendList[position].specialtps[0].id)
        } else {
            bundle.putString("id", amberList[position].specialtps[0].id)
        }
        openNewActivity("/ArtistModule/ArtistDetailRevisionActivity", bundle)
    }

    private fun itemClickListener(isRecommend: Boolean, position: Int) {
        if (isRecommend) {
            openAmberDetail(recommendList[position])
        } else {
            openAmberDetail(amberList[position])
        }
    }

    /**
     * Items whose dealType is "both" go straight to purchase. All other items open the detail
     * screen instead.
     */
    private fun itemGoToBuyClickListener(isRecommend: Boolean, position: Int) {
        val ambRaw = if (isRecommend) recommendList[position] else amberList[position]
        if ("both" == ambRaw.dealType) {
            directPurchase(isRecommend, position)
        } else {
            itemClickListener(isRecommend, position)
        }
    }

    private var viewModel: AmberListViewModel? = null
    var adapter: AmberListAdapter? = null
        private set
    var filterType: Int = 0

    private var pageTitle = ""
    val amberList = ArrayList<ItemTabAmberInfo>()
    private val recommendList = ArrayList<ItemTabAmberInfo>()
    private var headerBinding: AmberHeaderBinding? = null
    private var recommendAdapter: AmberListAdapter? = null
    /**
     * pageNum counts from 1, and totalPages holds the value from the last successful response.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var totalPages = 1
    /**
     * Tells the tabInfo observer whether to replace amberList (true) or append to it (false).
     */
    private var isRefresh = true
    private var customClause = ""
	/**
	 * Starts a purchase for the tapped item. A missing login id is sent as "" and a missing
	 * entrust price as 0f. On success it fills Constants.payUrlFormat() with the order number,
	 * collector id, cover URL and item id, and opens that URL in WebActivity. The error callback
	 * posts its toast through the main looper, so it can be called from any thread.
	 */
	private fun directPurchase(isRecommend: Boolean, position: Int) {
        val mInfo = if (isRecommend) {
            recommendList[position]
        } else {
            amberList[position]
        }
        viewModel?.let {
            PurchaseHelper.purchase(
                it,
                mInfo.id,
                mInfo.name,
                UserUtils.getLoginInfo()?.id?:"",
                mInfo.entrustPrice?.toFloat()?:0f,
                "app",
                "4",
                mInfo.collectUserid?:"",
                {
                    val url = String.format(
                        Constants.payUrlFormat(),
                        it.msg.buy_order, mInfo.collectUserid?:"", mInfo.coverUrl, mInfo.id
                    )
                    val mBundle = Bundle()
                    mBundle.putString("webUrl", url)
                    openNewActivity("/app/WebActivity", mBundle)
                },
                { error ->
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        ToastUtils.showToast(requireContext(), error)
                    }
                }
            )
        }
    }

    override fun createBinding(): AmberListBinding {
        return AmberListBinding.inflate(layoutInflater)
    }

    override fun lazyInitView() {
        // Registering here, and not in a constructor, is why onDestroy checks isRegistered before
        // unregistering.
        EventBus.getDefault().register(this)
        pageTitle = arguments?.getString("currentPageTitle", "") ?: ""
        customClause = arguments?.getString("customClause", "") ?: ""
        adapter = AmberListAdapter(R.layout.amber_item_amber_list_layout, amberList, false)
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        adapter?.footerWithEmptyEnable = true
        adapter?.setListeners(
            { isRecommend, position ->
                itemClickListener(isRecommend, position)
            },
            { isRecommend, position ->
                itemArtistClickListener(isRecommend, position)
            },
            { isRecommend, position ->
                itemGoToBuyClickListener(isRecommend, position)
            }
        )

        setupRefresh()

        mBinding.filterJx.setOnClickListener(allClickListener)
        mBinding.filterHot.setOnClickListener(latestClickListener)
        mBinding.filterPrice.setOnClickListener(priceClickListener)
        mBinding.filterTime.setOnClickListener(timeClickListener)
        // 根据 pageTitle 初始化默认筛选项及视图显示
        if (pageTitle == "出价中") {
            // Bidding tab: starts on filter 1, with the "all" option hidden.
            filterType = 1
            mBinding.filterLayoutBg.visibility = View.VISIBLE
            mBinding.filterJxLayout.visibility = View.GONE
            mBinding.filterHotLayout.visibility = View.VISIBLE
            mBinding.filterPriceParent.visibility = View.VISIBLE
            mBinding.filterTimeParent.visibility = View.VISIBLE
        } else if (pageTitle == "最近成交") {
            // Filter 6 can't be reached from any button, since the buttons only set 0 to 5. Hiding
            // the whole filter bar keeps this tab on 6.
            filterType = 6
            mBinding.filterLayoutBg.visibility = View.GONE
            mBinding.filterJxLayout.visibility = View.GONE
            mBinding.filterHotLayout.visibility = View.GONE
            mBinding.filterPriceParent.visibility = View.GONE
            mBinding.filterTimeParent.visibility = View.GONE
        } else if (pageTitle == "全部") {
            mBinding.filterLayoutBg.visibility = View.VISIBLE
            mBinding.filterJxLayout.visibility = View.VISIBLE
            mBinding.filterHotLayout.visibility = View.VISIBLE
            mBinding.filterPriceParent.visibility = View.GONE
            mBinding.filterTimeParent.visibility = View.VISIBLE
        } else {
            mBinding.filterLayoutBg.visibility = View.VISIBLE
            mBinding.filterJxLayout.visibility = View.VISIBLE
            mBinding.filterHotLayout.visibility = View.VISIBLE
            mBinding.filterPriceParent.visibility = View.VISIBLE
            mBinding.filterTimeParent.visibility = View.VISIBLE
        }
        // Applies the chosen filterType to the filter views so they match the default picked
        // above.
        saveFilterType(mBinding, filterType)
    }

    override fun lazyInitData() {
        viewModel = ViewModelProvider(this)[AmberListViewModel::class.java]
        viewModel?.errorMessage()?.observe(this) { mString ->
            if (!isRefresh && pageNum > 1) {
                // Undoes the increment from onLoadMore after a failed page. For example, a failure
                // on page 3 sets pageNum back to 2, so the next load-more asks for page 3 again.
                pageNum--
            }
            ToastUtils.showToast(requireContext(), mString)
            refreshLoadState()
        }
        viewModel?.tabInfo()?.observe(this) { info ->
            if (isRefresh) {
                amberList.clear()
            }
            amberList.addAll(info.content)
            totalPages = info.totalPages
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                if (info.content.size > 0) {
                    // Tells the adapter only about the new tail. For example, 20 existing items
                    // plus 20 new ones gives notifyItemRangeInserted(20, 20).
                    adapter?.notifyItemRangeInserted(amberList.size - info.content.size, info.content.size)
                }
            }
            refreshLoadState()
        }
        viewModel?.recommendLiveData?.observe(this) { list ->
            recommendList.clear()
            recommendList.addAll(list)
            recommendAdapter?.notifyDataSetChanged()
            headerBinding?.tvRecommendTitle?.text = emptyText
            headerBinding?.groupRecommend?.visibility = View.VISIBLE
        }
        loadData()
    }
    private fun loadData() {
        // Without login info, nothing is requested and the list keeps its current contents.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.request(
            loginInfo.id,
            loginInfo.tokens.access_token,
            getCollectionType(this, filterType),
            getSortKey(this, pageTitle, filterType,customClause),
            pageNum,
            pageSize
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, so the list is fresh after returning from a detail
        // or payment screen.
        isRefresh = true
        pageNum = 1
        loadData()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is raised before the request. The error observer lowers it again if the request
        // fails.
        isRefresh = false
        pageNum++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageNum = 1
        loadData()
    }

    /**
     * Chooses the recommendation header text from totalPages. Zero pages gives the "none" wording,
     * 1 to 5 pages give the "no more" wording, and 6 or more give a plain heading. For example,
     * totalPages 3 picks the second text.
     */
    private val emptyText: String
        get() = if (totalPages == 0) {
            "暂无" + pageTitle + "的琥珀,看看其他精彩琥珀吧!"
        } else if (totalPages < 6) {
            "暂无更多" + pageTitle + "的琥珀,看看其他精彩琥珀吧!"
        } else {
            "相关推荐"
        }

    fun onAllClick(view: View) {
        // Tapping the filter that is already active does nothing, so no duplicate request is sent.
        if (filterType == 0) {
            return
        }
        filterType = 0
        saveFilterType(mBinding, filterType)
        isRefresh = true
        pageNum = 1
        loadData()
    }

    fun onLatestClick(view: View) {
        if (filterType == 1) {
            return
        }
        filterType = 1
        saveFilterType(mBinding, filterType)
        isRefresh = true
        pageNum = 1
        loadData()
    }

    fun onPriceClick(view: View) {
        // Toggles between 3 and 2. Coming from any other filter it goes to 3 first, so 0 gives 3,
        // then 2, then 3 again.
        filterType = if (filterType == 3) 2 else 3
        saveFilterType(mBinding, filterType)
        isRefresh = true
        pageNum = 1
        loadData()
    }

    fun onTimeClick(view: View) {
        // Toggles between 5 and 4 in the same way as the price filter: from any other value it
        // goes to 5 first.
        filterType = if (filterType == 5) 4 else 5
        saveFilterType(mBinding, filterType)
        isRefresh = true
        pageNum = 1
        loadData()
    }

    private val allClickListener = View.OnClickListener { onAllClick(it) }

    private val latestClickListener = View.OnClickListener { onLatestClick(it) }

    private val priceClickListener = View.OnClickListener { onPriceClick(it) }

    private val timeClickListener = View.OnClickListener { onTimeClick(it) }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // EventBus delivers the event on the main thread. The JSON parsing and the auction
        // handling then run on the ThreadPollUtils pool.
        ThreadPollUtils.instance.execute {
            handleAuctionPriceUpdate(event, this)
        }
    }

    companion object {
        /**
         * The argument keys must match the ones lazyInitView reads back with getString.
         */
        fun newInstance(currentPageTitle: String, customClause: String): AmberListFragment {
            val fragment = AmberListFragment()
            val bundle = Bundle()
            bundle.putString("currentPageTitle", currentPageTitle)
            bundle.putString("customClause", customClause)
            fragment.arguments = bundle
            return fragment
        }
        // 竞价更新且不再展示时，若藏品不属于当前用户则进入竞拍处理
        fun handleAuctionPriceUpdate(event: JSInterfaceEvent?, fragment: AmberListFragment) {
            Log.d("------------",event.toString())
            try {
                // Events of any other type are ignored. A value that isn't valid JSON throws, and
                // the catch below prints the error.
                if ("update_auction_price" == event?.type) {
                    val eventData =  JSONObject(event.value.toString())
                    val amberId = eventData.optString("amber_id","")
                    val collectionId = eventData.optString("collection_id","")
                    val dealType = eventData.optString("deal_type","")
                    // is_show defaults to true, so an event without this key never triggers the
                    // auction handling.
                    val isSHow = eventData.optBoolean("is_show",true)
                    if ("both" == dealType && !isSHow){
                        // When nobody is logged in the id is null, which never equals a string, so
                        // the auction handling still runs.
                        if (collectionId != UserUtils.getLoginInfo()?.id){
                            onAmberAuctionClick(fragment,amberId,fragment.pageTitle)
                        }
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
