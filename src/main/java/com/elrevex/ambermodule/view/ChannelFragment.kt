/*
 * Shows a paged, sortable list of channel entries in a RecyclerView and opens web pages when an
 * entry is tapped. Tab clicks, pull-to-refresh, load-more, showing the fragment and resuming it
 * all set the shared sortField, sortOrder and page state, then call loadPage. The list observer in
 * initData replaces or appends to entities depending on page at the moment results arrive. A
 * purchase result launches a mini program and records pendingOrderId, the next onResume queries
 * that order, and a status of 1 shows a pay dialog and clears it; EventBus events patch prices of
 * matching entries in place.
 */
package com.elrevex.ambermodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.BuyViewingEntity
import com.elrevex.ambermodule.entity.ChannelListEntity
import com.elrevex.ambermodule.entity.GetOrderStatusEntity
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.R.drawable
import com.elrevex.resourcelib.R.layout
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.RouterFrameApplication
import org.greenrobot.eventbus.Subscribe
import com.elrevex.ambermodule.adapter.ChannelAdapter
import com.elrevex.ambermodule.databinding.ChannelBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import com.elrevex.ambermodule.dialog.PayDialogHelper
import com.elrevex.ambermodule.viewmodel.ChannelViewModel
import org.json.JSONObject

class ChannelFragment : BaseFragment<ChannelBinding>() {

    // 当前选中的 tab：0 为默认 tab，1/2、3/4、5/6 为三个排序 tab 各自的两种排序状态
    private var tabState = 0

    /**
     * Colours are resolved through the application instance when the fragment object is
     * constructed, so they are ready before any view exists.
     */
    private val selectedTextColor =
        ContextCompat.getColor(RouterFrameApplication.instance, color.white)
    private val unselectedTextColor =
        ContextCompat.getColor(RouterFrameApplication.instance, color.color_999999)
    private val selectedIconTint =
        ContextCompat.getColor(RouterFrameApplication.instance, color.white)
    private val unselectedIconTint =
        ContextCompat.getColor(RouterFrameApplication.instance, color.color_999999)
    private val whiteTint =
        ContextCompat.getColor(RouterFrameApplication.instance, color.color_FFFFFF)

    /**
     * Drawable resource ids shared by all four tabs; one is used for the selected tab and the
     * other for the rest.
     */
    private val selectedBackground = drawable.bg_radius16_ff9328
    private val unselectedBackground = drawable.bg_radius16_f9fafd
    /**
     * Scoped to this fragment, so the LiveData observed in initData and the loads from loadPage go
     * through the same instance.
     */
    private val viewModel: ChannelViewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }
    /**
     * Built lazily on first use, which is setupRecyclerView during initView; it is given the same
     * entities list that initData changes in place.
     */
    private val adapter: ChannelAdapter by lazy {
        ChannelAdapter(entities, requireActivity()).apply {
            addChildClickViewIds(R.id.tv_subscribe_txt, R.id.root)
            // Both clickable children record the tapped item in selectedEntity first, because the
            // purchase launch and the pay dialog read it later.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as ChannelListEntity
                selectedEntity = item
                when (view.id) {
                    R.id.tv_subscribe_txt -> {
                        Log.d("---------", "点击了")
                        openNewActivity(
                            "/app/WebActivity",
                            Bundle().apply {
                                // The subscribe URL format takes only the entry's specialId.
                                putString(
                                    "webUrl",
                                    String.format(
                                        Constants.subscribeUrlFormat(),
                                        item.specialId,
                                    )
                                )
                            }
                        )
                    }

                    R.id.root -> {
                        openNewActivity(
                            "/app/WebActivity",
                            Bundle().apply {
                                // The channel URL format takes specialId, artistId and an empty
                                // string as its third argument.
                                putString(
                                    "webUrl",
                                    String.format(
                                        Constants.channelUrlFormat(),
                                        item.specialId,
                                        item.artistId,
                                        ""
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
    /**
     * Last tapped entry; stays null until a child view of the list is clicked.
     */
    private var selectedEntity: ChannelListEntity? = null
    /**
     * Declared as a var but never reassigned; it is cleared and refilled in place so the adapter
     * keeps seeing the same list.
     */
    private var entities: MutableList<ChannelListEntity> = mutableListOf()
    /**
     * String values sent straight to loadEntities; each sort tab writes its own field code, and
     * order "0" or "1" follows the arrow state.
     */
    private var sortField: String = "0"
    private var sortOrder: String = "0"
    /**
     * 1-based page number; page 1 tells the list observer to replace the data, and any higher page
     * tells it to append.
     */
    private var page: Int = 1
    /**
     * Order number of a purchase started through the mini program; a non-empty value makes
     * onResume query its status.
     */
    private var pendingOrderId: String = ""

    /**
     * Clicking the default tab while it is already active does nothing, so no reload is fired.
     */
    private fun onTabAllClick(view: View) {
        if (tabState == 0) return
        tabState = 0; sortField = "0"; sortOrder = "1"
        page = 1
        applyTabState(mBinding, tabState)
        loadPage()
    }

    private fun onTabFirstClick(view: View) {
        // Toggles between two states: from any state other than 2 it goes to 2 (order "1"), and
        // from 2 it goes to 1 (order "0"). So clicks from the default tab go 0 → 2 → 1 → 2.
        tabState = if (tabState == 2) { sortField = "1"; sortOrder = "0"; 1 } else { sortField = "1"; sortOrder = "1"; 2 }
        page = 1
        applyTabState(mBinding, tabState)
        loadPage()
    }

    private fun onTabSecondClick(view: View) {
        // Same toggle as the first sort tab, using states 3 and 4 with field "2".
        tabState = if (tabState == 4) { sortField = "2"; sortOrder = "0"; 3 } else { sortField = "2"; sortOrder = "1"; 4 }
        page = 1
        applyTabState(mBinding, tabState)
        loadPage()
    }

    private fun onTabThirdClick(view: View) {
        // Same toggle using states 5 and 6 with field "3".
        tabState = if (tabState == 6) { sortField = "3"; sortOrder = "0"; 5 } else { sortField = "3"; sortOrder = "1"; 6 }
        page = 1
        applyTabState(mBinding, tabState)
        loadPage()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page counter is advanced before the request, so the observer sees page > 1 and
        // appends.
        page++
        loadPage()
    }

    /**
     * Delivered on the main thread, but the JSON parsing is moved to the thread pool. The list
     * change is then posted back to the main looper because the adapter must be notified there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        ThreadPollUtils.instance.execute {
            try {
                // Only update_auction_price events are handled, and among them only send_type
                // viewing_pay_success changes the list.
                if (event == null || "update_auction_price" != event.type) return@execute
                val weChatShareInfo = JSONObject(event.value.toString())
                val specialId = weChatShareInfo.optString("special_id", "")
                val sendType = weChatShareInfo.optString("send_type", "")
                val currentPrice = weChatShareInfo.optString("current_round_price", "")
                // getInt throws when viewing_count is missing or is not a number; the catch below
                // ends handling of the event without any update.
                val viewingCount = weChatShareInfo.getInt("viewing_count")
                if (sendType == "viewing_pay_success") {
                    Handler(Looper.getMainLooper()).post {
                        updateEntityPrice(specialId, currentPrice, viewingCount)
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Every entry whose specialId equals the given one is updated and redrawn, so duplicate ids
     * all change; if none match, nothing happens.
     */
    private fun updateEntityPrice(specialId: String?, currentPrice: String, viewingCount: Int) {
        entities.forEachIndexed { index, item ->
            if (specialId == item.specialId) {
                item.currentPrice = currentPrice
                item.subNumber = viewingCount.toString()
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Inflated with no parent, so the layout's root layout parameters are not applied from a
     * container.
     */
    @SuppressLint("InflateParams")
    private fun setEmptyView() {
        adapter.setEmptyView(
            LayoutInflater.from(RouterFrameApplication.instance.applicationContext)
                .inflate(layout.common_empty_layout, null)
        )
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChannelFragment.adapter
        }
    }

    private fun bindTabClicks() {
        mBinding.layoutTabAll.setOnClickListener { onTabAllClick(it) }
        mBinding.layoutTabFirst.setOnClickListener { onTabFirstClick(it) }
        mBinding.layoutTabSecond.setOnClickListener { onTabSecondClick(it) }
        mBinding.layoutTabThird.setOnClickListener { onTabThirdClick(it) }
    }

    private fun setupRefreshLayout() {
        mBinding.refreshLayout.run {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }
    }

    /**
     * Sends the current sortField, sortOrder and page; callers must set these first, as every tab,
     * refresh and lifecycle path does.
     */
    private fun loadPage() {
        Log.d("---------1", "点击了")
        viewModel.loadEntities(sortField, sortOrder, page.toString())
    }

    override fun createBinding(): ChannelBinding = ChannelBinding.inflate(layoutInflater)

    override fun initView() {
        // The isRegistered check keeps a second initView call from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setupRecyclerView()
        bindTabClicks()
        setEmptyView().also { setupRefreshLayout() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Example: after a refresh, page is 1 and a list of 10 replaces everything and re-enables
        // load-more. On a load-more, page is 2; an empty list marks no more data, and a non-empty
        // one is appended.
        val entityFunction: (List<ChannelListEntity>) -> Unit = { list ->
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                entities.clear()
                entities.addAll(list)
                mBinding.refreshLayout.resetNoMoreData()
            } else {
                entities.addAll(list)
                if (list.size > 0) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getListLiveData().observe(this, entityFunction)

        // The order number is stored before the mini program opens, so it is still there when the
        // user returns and onResume runs.
        val buyFunction: (BuyViewingEntity) -> Unit = { entity ->
            pendingOrderId = entity.buyOrder ?: ""
            MiniProgramLauncher.launch(
                RouterFrameApplication.instance,
                "page/appPay/appPay?userUuid=${UserUtils.getLoginInfo()?.id}" +
                    "&payOS=android&totalAmount=${entity.totalAmount}" +
                    "&buyOrder=${entity.buyOrder}" +
                    "&mothod=ticket&specialId=${selectedEntity?.specialId}"
            )
        }
        viewModel.getBuyViewingLiveData().observe(this, buyFunction)

        // Any status other than 1 leaves pendingOrderId set, so every later onResume queries the
        // same order again.
        val statusFunction: (GetOrderStatusEntity) -> Unit = { entity ->
            if (entity.status == 1) {
                val fragmentManager = parentFragmentManager
                val dialog = PayDialogHelper.create(
                    selectedEntity?.specialImg,
                    entity.cardNo,
                    entity.specialName,
                    entity.artistName,
                )
                // show can throw an IllegalStateException once the fragment manager has saved its
                // state; the error is only logged, and the order is still cleared.
                try {
                    dialog.show(fragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
                pendingOrderId = ""
            }
        }
        viewModel.getOrderStatusLiveData().observe(this, statusFunction)
    }

    /**
     * Despite its name, this styles the views of layoutTabThird, which applyTabState uses for
     * states 5 and 6. When firstActive is true, the up arrow gets full opacity and the down arrow
     * is dimmed to 0.3; when false, the reverse.
     */
    private fun styleTabAll(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            mBinding.tvTabThird.setTextColor(selectedTextColor)
            if (firstActive) {
                mBinding.ivTabThirdUp.setColorFilter(selectedIconTint); mBinding.ivTabThirdUp.setAlpha(1f)
                mBinding.ivTabThirdDown.setColorFilter(whiteTint); mBinding.ivTabThirdDown.setAlpha(0.3f)
            } else {
                mBinding.ivTabThirdUp.setColorFilter(whiteTint); mBinding.ivTabThirdUp.setAlpha(0.3f)
                mBinding.ivTabThirdDown.setColorFilter(selectedIconTint); mBinding.ivTabThirdDown.setAlpha(1f)
            }
            mBinding.layoutTabThird.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, selectedBackground
            )
        } else {
            mBinding.tvTabThird.setTextColor(unselectedTextColor)
            mBinding.ivTabThirdUp.setColorFilter(unselectedIconTint)
            mBinding.ivTabThirdDown.setColorFilter(unselectedIconTint)
            mBinding.layoutTabThird.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, unselectedBackground
            )
            mBinding.ivTabThirdUp.setAlpha(0.3f)
            mBinding.ivTabThirdDown.setAlpha(0.3f)
        }
    }

    /**
     * Styles the views of layoutTabAll, the default tab, with text colour and background only and
     * no arrows.
     */
    private fun styleTabFirst(binding: ChannelBinding, selected: Boolean) {
        mBinding.tvTabAll.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
        mBinding.layoutTabAll.setBackgroundResource(if (selected) selectedBackground else unselectedBackground)
    }

    /**
     * Styles the views of layoutTabFirst for states 1 and 2, with the same arrow rule as
     * styleTabAll.
     */
    private fun styleTabSecond(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            mBinding.tvTabFirst.setTextColor(selectedTextColor)
            if (firstActive) {
                mBinding.ivTabFirstUp.setColorFilter(selectedIconTint); mBinding.ivTabFirstUp.setAlpha(1f)
                mBinding.ivTabFirstDown.setColorFilter(whiteTint); mBinding.ivTabFirstDown.setAlpha(0.3f)
            } else {
                mBinding.ivTabFirstUp.setColorFilter(whiteTint); mBinding.ivTabFirstUp.setAlpha(0.3f)
                mBinding.ivTabFirstDown.setColorFilter(selectedIconTint); mBinding.ivTabFirstDown.setAlpha(1f)
            }
            mBinding.layoutTabFirst.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, selectedBackground
            )
        } else {
            mBinding.tvTabFirst.setTextColor(unselectedTextColor)
            mBinding.ivTabFirstUp.setColorFilter(unselectedIconTint)
            mBinding.ivTabFirstDown.setColorFilter(unselectedIconTint)
            mBinding.layoutTabFirst.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, unselectedBackground
            )
            mBinding.ivTabFirstUp.setAlpha(0.3f)
            mBinding.ivTabFirstDown.setAlpha(0.3f)
        }
    }

    /**
     * Styles the views of layoutTabSecond for states 3 and 4, with the same arrow rule.
     */
    private fun styleTabThird(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            mBinding.tvTabSecond.setTextColor(selectedTextColor)
            if (firstActive) {
                mBinding.ivTabSecondUp.setColorFilter(selectedIconTint); mBinding.ivTabSecondUp.setAlpha(1f)
                mBinding.ivTabSecondDown.setColorFilter(whiteTint); mBinding.ivTabSecondDown.setAlpha(0.3f)
            } else {
                mBinding.ivTabSecondUp.setColorFilter(whiteTint); mBinding.ivTabSecondUp.setAlpha(0.3f)
                mBinding.ivTabSecondDown.setColorFilter(selectedIconTint); mBinding.ivTabSecondDown.setAlpha(1f)
            }
            mBinding.layoutTabSecond.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, selectedBackground
            )
        } else {
            mBinding.tvTabSecond.setTextColor(unselectedTextColor)
            mBinding.ivTabSecondUp.setColorFilter(unselectedIconTint)
            mBinding.ivTabSecondDown.setColorFilter(unselectedIconTint)
            mBinding.layoutTabSecond.background = ContextCompat.getDrawable(
                RouterFrameApplication.instance, unselectedBackground
            )
            mBinding.ivTabSecondUp.setAlpha(0.3f)
            mBinding.ivTabSecondDown.setAlpha(0.3f)
        }
    }

    /**
     * Sets all four tabs on every call, so no earlier highlight remains. Odd states pass
     * firstActive true (up arrow lit) and even states pass false (down arrow lit). Any value
     * outside 1 to 6 highlights the default tab.
     */
    private fun applyTabState(binding: ChannelBinding, tab: Int) {
        when (tab) {
            1 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, true, true); styleTabAll(mBinding, false); styleTabThird(mBinding, false) }
            2 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, true, false); styleTabAll(mBinding, false); styleTabThird(mBinding, false) }
            3 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, false); styleTabAll(mBinding, false); styleTabThird(mBinding, true, true) }
            4 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, false); styleTabAll(mBinding, false); styleTabThird(mBinding, true, false) }
            5 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, false); styleTabAll(mBinding, true, true); styleTabThird(mBinding, false) }
            6 -> { styleTabFirst(mBinding, false); styleTabSecond(mBinding, false); styleTabAll(mBinding, true, false); styleTabThird(mBinding, false) }
            else -> { styleTabFirst(mBinding, true); styleTabSecond(mBinding, false); styleTabAll(mBinding, false); styleTabThird(mBinding, false) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView; without it the bus would keep delivering events to
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads from page 1 with the current sort, discarding any
        // pages loaded so far.
        if (!hidden) {
            page = 1
            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        page = 1
        loadPage()
        // Runs on every resume, including when returning from the mini program; see statusFunction
        // for when the order is cleared.
        if (!TextUtils.isEmpty(pendingOrderId)) {
            viewModel.queryOrderStatus(pendingOrderId)
        }
    }
}
