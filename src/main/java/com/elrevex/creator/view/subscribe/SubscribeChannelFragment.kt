/*
 * Shows a paged list of subscribed channels and opens a web page when a row or its subscribe text
 * is tapped. Every load goes through loadPage, which records the requested page in a queue before
 * asking the view model. The LiveData observer takes the oldest queued page to decide whether a
 * result replaces the list (page 1) or is appended, and it drives the refresh layout's refresh,
 * load-more and no-more-data states. Resume, un-hiding and pull-to-refresh all restart at page 1.
 * While registered on EventBus, the fragment also patches price and viewer count in place for
 * channels named in an auction update.
 */
package com.elrevex.creator.view.subscribe

import com.elrevex.resourcelib.utils.message.navigateTo
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.ChannelListEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.creator.adapter.SubscribeChannelAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.creator.databinding.FragmentSubscribeChannelBinding
import com.elrevex.creator.viewmodel.subscribe.SubscribeChannelViewModel
import org.json.JSONObject

class SubscribeChannelFragment : BaseFragment<FragmentSubscribeChannelBinding>() {
    /**
     * Next page to request; 1 means a refresh. Load-more increments it before loading, so after a
     * refresh the first load-more asks for page 2.
     */
    private var page = 1
    private val viewModel: SubscribeChannelViewModel by lazy {
        ViewModelProvider(this).get(SubscribeChannelViewModel::class.java)
    }
    /**
     * Backing list handed to the adapter at creation, so the observer and the event handler mutate
     * it in place and then notify the adapter instead of replacing it.
     */
    private var channelList: MutableList<ChannelListEntity> = mutableListOf()

    /**
     * Pages requested and not yet answered, oldest first, so each result is matched to its request.
     */
    private val pendingPages = ArrayDeque<Int>()

    /**
     * 订阅标签适配器
     */
    private val subscribeAdapter: SubscribeChannelAdapter by lazy {
        createAdapter()
    }


    /**
     * Both click targets build a web URL from the item's specialId and open it through the same
     * route; a row click also passes artistId and an empty third argument to the channel format.
     */
    private fun createAdapter() = SubscribeChannelAdapter(channelList, requireActivity()).apply {
        addChildClickViewIds(R.id.tv_subscribe_txt, R.id.root)
        setOnItemChildClickListener { adapter, view, position ->
            val dataItem = adapter.getItem(position)
            val data = dataItem as ChannelListEntity
            when (view.id) {
                R.id.tv_subscribe_txt -> {
                    val arg = Bundle()
                    arg.putString(
                        "webUrl",
                        String.format(Constants.subscribeUrlFormat(), data.specialId)
                    )
                    navigateTo("/app/WebActivity", arg)
                }
                R.id.root -> {
                    val arg = Bundle()
                    arg.putString(
                        "webUrl",
                        String.format(Constants.channelUrlFormat(), data.specialId,data.artistId,"")
                    )
                    navigateTo("/app/WebActivity", arg)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showEmptyView() {
        // Inflated with a null parent, so the layout takes no layout params from a parent; the
        // adapter shows it while the list is empty.
        val content = LayoutInflater.from(BaseApplication.getInstance().applicationContext)
            .inflate(com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        subscribeAdapter.setEmptyView(content)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        showEmptyView()
        mBinding.refreshLayout.apply {
            //刷新
            setOnRefreshListener {
                page = 1
                loadPage()
            }
            //加载
            setOnLoadMoreListener {
                page++
                loadPage()
            }
        }
        viewModel.getChannelList().observe(this, Observer {
            // This branches on the page that was requested for this result, not on the current page.
            val resultPage = pendingPages.removeFirstOrNull() ?: page
            if (resultPage == 1) {
                //刷新
                mBinding.refreshLayout.resetNoMoreData()
                channelList.clear()
                channelList.addAll(it)
                mBinding.refreshLayout.finishRefresh()
            } else {
                //加载更多
                channelList.addAll(it)
                // An empty later page is taken as the end of the data and stops load-more until
                // the next refresh.
                if (it.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // A full rebind, because a refresh can replace every row.
            subscribeAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        val eventBus = EventBus.getDefault()
        // 注册EventBus
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = subscribeAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            page = 1
            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        page = 1
        pendingPages.clear()
        loadPage()
    }

    private fun loadPage() {
        // A page-1 request empties the queue first, so the queue then holds just [1].
        if (page == 1) pendingPages.clear()
        pendingPages.addLast(page)
        // The view model takes the page number as a string.
        viewModel.loadChannelList(page.toString())
    }

    override fun createBinding(): FragmentSubscribeChannelBinding {
        return FragmentSubscribeChannelBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // The subscriber is called on the main thread, but JSON parsing is handed to a pool
        // thread; the list change is then posted back to the main looper, where the adapter must
        // be notified.
        ThreadPollUtils.instance.execute {
            try {
                when (event?.type) {
                    "update_auction_price" -> {
                        val message = event.value.toString()
                        val mapObject = JSONObject(message)
                        val specialId = mapObject.optString("special_id", "")
                        val sendType = mapObject.optString("send_type", "")
                        val currentRoundPrice = mapObject.optString("current_round_price", "")
                        // getInt throws when viewing_count is missing or can't be read as an int;
                        // the catch below absorbs this and no row is updated.
                        val viewingCount = mapObject.getInt("viewing_count")
                        // Only this send type changes rows; other update messages are parsed and
                        // dropped.
                        if (sendType == "viewing_pay_success") {
                            val mainThreadHandler = Handler(Looper.getMainLooper())
                            mainThreadHandler.post {
                                // Every row whose specialId matches is updated and redrawn on its
                                // own, not just the first match.
                                channelList.forEachIndexed { index, item ->
                                    if (specialId == item.specialId) {
                                        item.currentPrice = currentRoundPrice
                                        item.subNumber = viewingCount.toString()
                                        subscribeAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    companion object {
        fun newInstance() = SubscribeChannelFragment()
    }
}
