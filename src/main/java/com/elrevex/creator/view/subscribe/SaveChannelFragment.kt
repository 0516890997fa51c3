/*
 * Shows a paged, pull-to-refresh list of channels and lets the user open a channel's web pages or
 * start a viewing purchase. Each load asks the view model for the current page. The channel-list
 * observer replaces the list on page 1 and appends on later pages. The confirm callback calls
 * focusChannel. The buyViewing observer stores the order and opens a mini program, and the next
 * resume checks that order; status 1 shows a result dialog and clears it. Price updates arrive
 * over EventBus, are parsed on a pool thread and applied to matching rows on the main thread.
 */
package com.elrevex.creator.view.subscribe

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.creator.entity.ChannelListEntity
import com.elrevex.resourcelib.R.layout
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.creator.adapter.SubscribeChannelAdapter
import com.elrevex.creator.dialog.PayDialogFragment
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elrevex.resourcelib.utils.message.navigateTo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.ambermodule.dialog.PayDialogHelper
import com.valmelio.creator.databinding.FragmentSaveChannelBinding
import com.elrevex.creator.viewmodel.subscribe.SubscribeViewModel
import org.json.JSONObject

class SaveChannelFragment : BaseFragment<FragmentSaveChannelBinding>() {
    /**
     * A 1-based page number sent to loadChannels. Refresh, resume, becoming visible and the reload
     * trigger all reset it to 1, and the list observer reads it to choose between replacing and
     * appending.
     */
    private var page = 1
    private val viewModel by lazy { ViewModelProvider(this)[SubscribeViewModel::class.java] }
    /**
     * Set on every child click and read later by the pay callback, the mini program path and the
     * result dialog, so all three use the most recently clicked row.
     */
    private var selectedEntity: ChannelListEntity? = null
    /**
     * An empty string means there is no order to check on resume. It is set from the buyViewing
     * result and cleared only when the order status is 1.
     */
    private var pendingOrder: String = ""
    companion object {
        fun create(): SaveChannelFragment {
            return SaveChannelFragment()
        }
    }
    /**
     * The adapter holds the same channels list instance, so changing that list and then calling a
     * notify method is how rows get updated.
     */
    private val subscribeAdapter by lazy {
        createSubscribeAdapter()
    }

    private fun createSubscribeAdapter(): SubscribeChannelAdapter {
         return SubscribeChannelAdapter( channels,requireActivity()).apply {
            addChildClickViewIds(R.id.tv_subscribe_txt,R.id.root,R.id.iv_focus)
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before the click is dispatched, so even a tap that only opens a web page replaces
        // the row a later purchase will use.
        selectedEntity = adapter.getItem(position) as ChannelListEntity
        when (view.id) {
            R.id.tv_subscribe_txt -> {
                val bundle = Bundle()
                bundle.putString("webUrl", String.format(Constants.subscribeUrlFormat(), selectedEntity?.specialId))
                navigateTo("/app/WebActivity", bundle)
            }
            R.id.root -> {
                val bundle = Bundle()
                // Three values are passed to the format: specialId, artistId and an empty string
                // for the last slot.
                bundle.putString("webUrl", String.format(Constants.channelUrlFormat(), selectedEntity?.specialId,selectedEntity?.artistId ,""))
                navigateTo("/app/WebActivity", bundle)
            }
            R.id.iv_focus ->{
                val dialog = PayDialogFragment.create()
                dialog.setCallback(PayDialogCallback(dialog, this))
                // Any exception from show is logged and the dialog is simply not shown.
                try {
                    dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }
    }

    /**
     * Being an inner class, it reaches the outer viewModel directly and reads the selection
     * through the passed fragment at confirm time, not at creation.
     */
    inner class PayDialogCallback(private val dialog: PayDialogFragment, private val fragment: SaveChannelFragment) : PayDialogFragment.Callback {
        override fun onConfirm() {
            dialog.dismiss()
            // With no selection, focusChannel receives an empty string.
            val specialId = fragment.selectedEntity?.specialId ?: ""
            viewModel.focusChannel(specialId)
        }
    }
    private val channels = mutableListOf<ChannelListEntity>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Set before any data arrives, so an empty result shows the shared empty layout.
        showEmptyView()
        viewModel.channelList().observe(this, Observer { list ->
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                channels.clear()
                channels.addAll(list)
                // Clears a no-more-data state left by an earlier load, so load-more works again
                // after a refresh.
                mBinding.refreshLayout.resetNoMoreData()
            } else {
                channels.addAll(list)
                // For example, if page 3 comes back empty, the counter is already 3 and the layout
                // is marked as having no more data, while the rows loaded so far stay.
                if (list.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // Redraws the whole list because either branch may have replaced or extended it.
            subscribeAdapter.notifyDataSetChanged()
        })

        viewModel.buyViewing().observe(this, Observer { entity ->
            pendingOrder = entity.buyOrder ?: ""
            // Kotlin templates write a null user id or specialId as the text "null" in this path.
            MiniProgramLauncher.launch(
                BaseApplication.instance,
                "page/appPay/appPay?userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=${entity.totalAmount}&buyOrder=${entity.buyOrder}&mothod=ticket&specialId=${selectedEntity?.specialId}"
            )
        })

        viewModel.orderStatus().observe(this, Observer { entity ->
            if (entity.status != null && entity.status == 1) {
                val dialog = PayDialogHelper.create(
                    selectedEntity?.specialImg,
                    entity.cardNo,
                    entity.specialName,
                    entity.artistName
                )
                try {
                    dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
                pendingOrder = ""
            }
        })

        // This reload starts again from page 1, so the list is replaced rather than appended to.
        viewModel.reloadTrigger().observe(this, Observer {
            page = 1
            loadPage()
        })
    }

    @SuppressLint("InflateParams")
    private fun showEmptyView() {
        // Inflated with the application context and no parent before being handed to the adapter.
        val emptyView: View = LayoutInflater.from(BaseApplication.instance.applicationContext)
            .inflate(layout.common_empty_layout, null)
        subscribeAdapter.setEmptyView(emptyView)
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadPage()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The counter moves forward before the request, so the observer sees a page above 1 and
        // appends.
        page++
        loadPage()
    }

    private fun handleAuctionPriceEvent(event: JSInterfaceEvent?) {
        try {
            // Only this event type is handled; a null event fails the comparison and is ignored.
            if ("update_auction_price" == event?.type) {
                val wechatShareInfo = JSONObject(event.value.toString())

                // 记录日志
                Log.d("---------", wechatShareInfo.toString())

                // 提取并处理事件数据
                val specialId = wechatShareInfo.optString("special_id", "")
                val sendType = wechatShareInfo.optString("send_type", "")
                val currentRoundPrice = wechatShareInfo.optString("current_round_price", "")
                // optInt yields 0 when the key is missing, so the row's count would become "0".
                val viewingCount = wechatShareInfo.optInt("viewing_count")

                // 支付成功后更新对应条目
                if ("viewing_pay_success" == sendType) {
                    // 确保UI更新在主线程
                    Handler(Looper.getMainLooper()).post { applyViewingPayment( specialId, currentRoundPrice, viewingCount) }
                }
            }
        } catch (e: Exception) {
            // 忽略异常
            e.stackTrace
        }
    }

    // 更新对应条目的当前价格和数量
    private fun applyViewingPayment(specialId: String?, currentRoundPrice: String?, viewingCount: Int) {
        // Every row whose specialId matches is updated, not just the first one.
        for (i in channels.indices) {
            val entity = channels[i]
            // 如果找到对应的条目，更新信息并刷新该项
            if (specialId == entity.specialId) {
                entity.currentPrice = currentRoundPrice
                entity.subNumber = viewingCount.toString()
                // Only the changed row is redrawn, unlike the full refresh after a page load.
                subscribeAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun initView() {
        val eventBus = EventBus.getDefault()
        // The check avoids a second registration if initView runs again for the same fragment
        // instance.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = subscribeAdapter
        mBinding.refreshLayout.setOnRefreshListener { this.onRefresh(it) }
        mBinding.refreshLayout.setOnLoadMoreListener { this.onLoadMore(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reloads from page 1 and replaces the list.
        if (!hidden) {
            page = 1
            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page 1 and then checks any pending order, which is how a purchase
        // completed outside the app is noticed on return.
        page = 1
        loadPage()
        if (!TextUtils.isEmpty(pendingOrder)) {
            viewModel.checkOrder(pendingOrder)
        }
    }

    private fun loadPage() {
        viewModel.loadChannels(page.toString(), "1")
    }

    override fun createBinding(): FragmentSaveChannelBinding {
        return FragmentSaveChannelBinding.inflate(layoutInflater)
    }



    /**
     * Delivered on the main thread, then handed straight to a pool thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // JSON parsing happens on the pool thread; only the row update is posted back to the main
        // looper.
        ThreadPollUtils.instance.execute { handleAuctionPriceEvent(event) }
    }
}
