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
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication
import lw.Subscribe
import md.ChannelAdapter
import nd.ChannelBinding
import nm.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import q4.ColorCompat
import qk.PayDialogHelper
import rd.ChannelViewModel
import vw.WechatShareInfo

/**
 * Channel list with three two-way sort tabs and paged loading. A purchase is confirmed by asking
 * for the order status each time the screen resumes.
 */
class ChannelFragment : BaseFragment<ChannelBinding>() {

    // 当前选中的 tab：0 为默认 tab，1/2、3/4、5/6 为三个排序 tab 各自的两种排序状态
    private var tabState = 0

    /**
     * Colors are resolved from the application instance, so these fields can be set when the
     * fragment is constructed, before it is attached.
     */
    private val selectedTextColor =
        ColorCompat.getColor(BaseApplication.holder.getInstance(), color.white)
    private val unselectedTextColor =
        ColorCompat.getColor(BaseApplication.holder.getInstance(), color.color_999999)
    private val selectedIconTint =
        ColorCompat.getColor(BaseApplication.holder.getInstance(), color.white)
    private val unselectedIconTint =
        ColorCompat.getColor(BaseApplication.holder.getInstance(), color.color_999999)
    private val whiteTint =
        ColorCompat.getColor(BaseApplication.holder.getInstance(), color.color_FFFFFF)

    private val selectedBackground = drawable.bg_radius16_ff9328
    private val unselectedBackground = drawable.bg_radius16_f9fafd
    private val viewModel: ChannelViewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }
    /**
     * Built on first access, in setupRecyclerView; requireActivity() throws if that happens before
     * the fragment is attached.
     */
    private val adapter: ChannelAdapter by lazy {
        ChannelAdapter(entities, requireActivity()).apply {
            addChildClickViewIds(R.id.tv_subscribe_txt, R.id.root)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as ChannelListEntity
                // Stored on any row click so the later payment URL and success dialog use the last
                // clicked row.
                selectedEntity = item
                when (view.id) {
                    R.id.tv_subscribe_txt -> {
                        Log.d("---------", "点击了")
                        navigate(
                            "/app/WebActivity",
                            Bundle().apply {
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
                        navigate(
                            "/app/WebActivity",
                            Bundle().apply {
                                putString(
                                    "webUrl",
                                    String.format(
                                        Constants.specialDetailUrlFormat(),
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
    private var selectedEntity: ChannelListEntity? = null
    /**
     * The adapter is built from this list, and it is only cleared and refilled, never reassigned.
     */
    private var entities: MutableList<ChannelListEntity> = mutableListOf()
    private var sortField: String = "0"
    private var sortOrder: String = "0"
    private var page: Int = 1
    /**
     * Empty means no purchase is waiting for confirmation; onResume checks this before asking for
     * a status.
     */
    private var pendingOrderId: String = ""

    private fun onTabAllClick(view: View) {
        // Tapping the already selected default tab does not reload.
        if (tabState == 0) return
        tabState = 0; sortField = "0"; sortOrder = "1"
        page = 1
        applyTabState(binding, tabState)
        loadPage()
    }

    private fun onTabFirstClick(view: View) {
        // Entering from another tab gives state 2 (sortOrder "1"); tapping again gives 1
        // (sortOrder "0"), then 2 again, and so on. The other two sort tabs work the same way.
        tabState = if (tabState == 2) { sortField = "1"; sortOrder = "0"; 1 } else { sortField = "1"; sortOrder = "1"; 2 }
        page = 1
        applyTabState(binding, tabState)
        loadPage()
    }

    private fun onTabSecondClick(view: View) {
        tabState = if (tabState == 4) { sortField = "2"; sortOrder = "0"; 3 } else { sortField = "2"; sortOrder = "1"; 4 }
        page = 1
        applyTabState(binding, tabState)
        loadPage()
    }

    private fun onTabThirdClick(view: View) {
        tabState = if (tabState == 6) { sortField = "3"; sortOrder = "0"; 5 } else { sortField = "3"; sortOrder = "1"; 6 }
        page = 1
        applyTabState(binding, tabState)
        loadPage()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request. The list observer reads page when results
        // arrive, so any page above 1 appends.
        page++
        loadPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // The payload is parsed on a worker thread. Only the list update below goes back to the
        // main thread.
        ThreadPollUtils.getInstanceLazy().execute {
            try {
                // Events of other types, or a null event, are ignored. A parse failure is caught,
                // so the event is dropped.
                if (event == null || "update_auction_price" != event.type) return@execute
                val weChatShareInfo = WechatShareInfo(event.value.toString())
                val specialId = weChatShareInfo.getString("special_id", "")
                val sendType = weChatShareInfo.getString("send_type", "")
                val currentPrice = weChatShareInfo.getString("current_round_price", "")
                val viewingCount = weChatShareInfo.getInt("viewing_count")
                // Only a viewing payment success changes the list.
                if (sendType == "viewing_pay_success") {
                    // entities and the adapter must only be touched on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        updateEntityPrice(specialId, currentPrice, viewingCount)
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    private fun updateEntityPrice(specialId: String?, currentPrice: String, viewingCount: Int) {
        // Every row with a matching specialId is updated and redrawn on its own. If nothing
        // matches, nothing changes.
        entities.forEachIndexed { index, item ->
            if (specialId == item.specialId) {
                item.currentPrice = currentPrice
                item.subNumber = viewingCount.toString()
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Inflated with the application context and no parent, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("InflateParams")
    private fun setEmptyView() {
        adapter.setEmptyView(
            LayoutInflater.from(BaseApplication.holder.getInstance().applicationContext)
                .inflate(layout.common_empty_layout, null)
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChannelFragment.adapter
        }
    }

    private fun bindTabClicks() {
        binding.layoutTabAll.setOnClickListener { onTabAllClick(it) }
        binding.layoutTabFirst.setOnClickListener { onTabFirstClick(it) }
        binding.layoutTabSecond.setOnClickListener { onTabSecondClick(it) }
        binding.layoutTabThird.setOnClickListener { onTabThirdClick(it) }
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.run {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }
    }

    private fun loadPage() {
        Log.d("---------1", "点击了")
        viewModel.loadEntities(sortField, sortOrder, page.toString())
    }

    override fun createBinding(): ChannelBinding = ChannelBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setupRecyclerView()
        bindTabClicks()
        setEmptyView().also { setupRefreshLayout() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Page 1 replaces the list and clears the no-more-data flag. Later pages append, and an
        // empty page ends load-more.
        val entityFunction: (List<ChannelListEntity>) -> Unit = { list ->
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                entities.clear()
                entities.addAll(list)
                binding.refreshLayout.resetNoMoreData()
            } else {
                entities.addAll(list)
                if (list.size > 0) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        }
        viewModel.getListLiveData().observe(this, entityFunction)

        // The order id is kept before leaving for the mini program, so onResume can ask for its
        // status on return.
        val buyFunction: (BuyViewingEntity) -> Unit = { entity ->
            pendingOrderId = entity.buyOrder ?: ""
            MiniProgramLauncher.launch(
                BaseApplication.holder.getInstance(),
                "page/appPay/appPay?userUuid=${UserUtils.getLoginInfo()?.id}" +
                    "&payOS=android&totalAmount=${entity.totalAmount}" +
                    "&buyOrder=${entity.buyOrder}" +
                    "&mothod=ticket&specialId=${selectedEntity?.specialId}"
            )
        }
        viewModel.getBuyViewingLiveData().observe(this, buyFunction)

        // Only status 1 shows the dialog and clears the pending order. Any other status leaves it
        // pending, so the next resume asks again.
        val statusFunction: (GetOrderStatusEntity) -> Unit = { entity ->
            if (entity.status == 1) {
                val fragmentManager = parentFragmentManager
                val dialog = PayDialogHelper.create(
                    selectedEntity?.specialImg,
                    entity.cardNo,
                    entity.specialName,
                    entity.artistName,
                )
                // show can throw once the fragment manager has saved its state. The error is only
                // logged, and the order is still cleared.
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
     * Styles the views of layoutTabThird; applyTabState calls it with selected set for states 5
     * and 6.
     */
    private fun styleTabAll(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            binding.tvTabThird.setTextColor(selectedTextColor)
            // When firstActive is true the up arrow is highlighted; otherwise the down arrow is.
            if (firstActive) {
                binding.ivTabThirdUp.setColorFilter(selectedIconTint); binding.ivTabThirdUp.setAlpha(1f)
                binding.ivTabThirdDown.setColorFilter(whiteTint); binding.ivTabThirdDown.setAlpha(0.3f)
            } else {
                binding.ivTabThirdUp.setColorFilter(whiteTint); binding.ivTabThirdUp.setAlpha(0.3f)
                binding.ivTabThirdDown.setColorFilter(selectedIconTint); binding.ivTabThirdDown.setAlpha(1f)
            }
            binding.layoutTabThird.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), selectedBackground
            )
        } else {
            binding.tvTabThird.setTextColor(unselectedTextColor)
            binding.ivTabThirdUp.setColorFilter(unselectedIconTint)
            binding.ivTabThirdDown.setColorFilter(unselectedIconTint)
            binding.layoutTabThird.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), unselectedBackground
            )
            binding.ivTabThirdUp.setAlpha(0.3f)
            binding.ivTabThirdDown.setAlpha(0.3f)
        }
    }

    /**
     * Styles the views of layoutTabAll, the default tab (state 0).
     */
    private fun styleTabFirst(binding: ChannelBinding, selected: Boolean) {
        binding.tvTabAll.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
        binding.layoutTabAll.setBackgroundResource(if (selected) selectedBackground else unselectedBackground)
    }

    /**
     * Styles the views of layoutTabFirst, used for states 1 and 2.
     */
    private fun styleTabSecond(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            binding.tvTabFirst.setTextColor(selectedTextColor)
            if (firstActive) {
                binding.ivTabFirstUp.setColorFilter(selectedIconTint); binding.ivTabFirstUp.setAlpha(1f)
                binding.ivTabFirstDown.setColorFilter(whiteTint); binding.ivTabFirstDown.setAlpha(0.3f)
            } else {
                binding.ivTabFirstUp.setColorFilter(whiteTint); binding.ivTabFirstUp.setAlpha(0.3f)
                binding.ivTabFirstDown.setColorFilter(selectedIconTint); binding.ivTabFirstDown.setAlpha(1f)
            }
            binding.layoutTabFirst.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), selectedBackground
            )
        } else {
            binding.tvTabFirst.setTextColor(unselectedTextColor)
            binding.ivTabFirstUp.setColorFilter(unselectedIconTint)
            binding.ivTabFirstDown.setColorFilter(unselectedIconTint)
            binding.layoutTabFirst.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), unselectedBackground
            )
            binding.ivTabFirstUp.setAlpha(0.3f)
            binding.ivTabFirstDown.setAlpha(0.3f)
        }
    }

    /**
     * Styles the views of layoutTabSecond, used for states 3 and 4.
     */
    private fun styleTabThird(binding: ChannelBinding, selected: Boolean, firstActive: Boolean = true) {
        if (selected) {
            binding.tvTabSecond.setTextColor(selectedTextColor)
            if (firstActive) {
                binding.ivTabSecondUp.setColorFilter(selectedIconTint); binding.ivTabSecondUp.setAlpha(1f)
                binding.ivTabSecondDown.setColorFilter(whiteTint); binding.ivTabSecondDown.setAlpha(0.3f)
            } else {
                binding.ivTabSecondUp.setColorFilter(whiteTint); binding.ivTabSecondUp.setAlpha(0.3f)
                binding.ivTabSecondDown.setColorFilter(selectedIconTint); binding.ivTabSecondDown.setAlpha(1f)
            }
            binding.layoutTabSecond.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), selectedBackground
            )
        } else {
            binding.tvTabSecond.setTextColor(unselectedTextColor)
            binding.ivTabSecondUp.setColorFilter(unselectedIconTint)
            binding.ivTabSecondDown.setColorFilter(unselectedIconTint)
            binding.layoutTabSecond.background = ColorCompat.getDrawable(
                BaseApplication.holder.getInstance(), unselectedBackground
            )
            binding.ivTabSecondUp.setAlpha(0.3f)
            binding.ivTabSecondDown.setAlpha(0.3f)
        }
    }

    /**
     * Every tab is restyled on each change, so no highlight from the previous state is left over.
     * Odd states highlight the up arrow (sortOrder "0"), and even states highlight the down arrow
     * (sortOrder "1").
     */
    private fun applyTabState(binding: ChannelBinding, tab: Int) {
        when (tab) {
            1 -> { styleTabFirst(binding, false); styleTabSecond(binding, true, true); styleTabAll(binding, false); styleTabThird(binding, false) }
            2 -> { styleTabFirst(binding, false); styleTabSecond(binding, true, false); styleTabAll(binding, false); styleTabThird(binding, false) }
            3 -> { styleTabFirst(binding, false); styleTabSecond(binding, false); styleTabAll(binding, false); styleTabThird(binding, true, true) }
            4 -> { styleTabFirst(binding, false); styleTabSecond(binding, false); styleTabAll(binding, false); styleTabThird(binding, true, false) }
            5 -> { styleTabFirst(binding, false); styleTabSecond(binding, false); styleTabAll(binding, true, true); styleTabThird(binding, false) }
            6 -> { styleTabFirst(binding, false); styleTabSecond(binding, false); styleTabAll(binding, true, false); styleTabThird(binding, false) }
            else -> { styleTabFirst(binding, true); styleTabSecond(binding, false); styleTabAll(binding, false); styleTabThird(binding, false) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads from the first page with the current sort.
        if (!hidden) {
            page = 1
            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        page = 1
        loadPage()
        // This is reached after returning from the mini program, so a paid order can be confirmed
        // here.
        if (!TextUtils.isEmpty(pendingOrderId)) {
            viewModel.queryOrderStatus(pendingOrderId)
        }
    }
}
