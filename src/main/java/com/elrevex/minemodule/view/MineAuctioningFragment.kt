/*
 * Shows the user's in-progress auction lots in a paged list with pull-to-refresh and load-more,
 * fetched through AuctionViewModel using the stored login's id and access token. The `page` field
 * is shared state: refresh, reload events and heartbeat events reset it to 1, and load-more
 * increments it. The LiveData observer reads `page` to decide whether to replace or append results
 * and which refresh indicator to finish. EventBus registration in initData is undone in onDestroy.
 * Item taps open either a detail screen or a bid web page.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.HeartRefreshEntity
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.AuctioningAdapter
import com.elrevex.minemodule.databinding.MineFragmentMineEntrustBinding
import org.greenrobot.eventbus.Subscribe
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MineAuctioningFragment : BaseFragment<MineFragmentMineEntrustBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this)[AuctionViewModel::class.java]
    }
    /**
     * 1-based index of the most recent request; the observer compares results against it.
     */
    private var page = 1
    /**
     * Sent unchanged with every load; reload sets it back to the same value.
     */
    private var auctionType = "jingpai"
    companion object Factory {
        fun create() = MineAuctioningFragment().apply {
            arguments = Bundle()
        }
    }
    /**
     * Backing list handed to the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, so it is never reassigned.
     */
    private var items: MutableList<MineBuyItemEntity> = mutableListOf()

    private val adapter by lazy {
        AuctioningAdapter(items).apply {
            // Only taps on these two child ids reach the listener below.
            addChildClickViewIds(R.id.container, R.id.tv_btn)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as MineBuyItemEntity
                //进入拍品详情
                if (view.id == R.id.container) {
                    val bundle = Bundle()
                    bundle.putString("id", item.amber_id)
                    bundle.putString("mId", item.special_id)
                    openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                    //点击立即出价
                } else if (view.id == R.id.tv_btn) {
                    val bundle = Bundle()
                    // With amber_id 7, title "A B" and auction_id 3 this yields
                    // "...#/price?amber_id=7&name=A%20B&auction_id=3"; only the title is
                    // URL-encoded.
                    bundle.putString(
                        "webUrl",
                        "${Constants.getWebBaseUrl()}#/price?amber_id=" + item.amber_id + "&name=" + Uri.encode(item.amber_title) + "&auction_id=" + item.auction_id
                    )
                    openNewActivity("/app/WebActivity", bundle)
                }
            }
            setOnReloadListener(object : AuctioningAdapter.OnReloadListener {
                override fun reload() {
                    sendMessage(1)
                    page = 1
                    auctionType = "jingpai"
                    // Reloads after 2 seconds on the main thread, reading the login when it fires;
                    // a missing login sends empty id and token instead of skipping.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val loginInfo = UserUtils.getLoginInfo()
                        val uId = loginInfo?.id ?: ""
                        val accessToken =
                            loginInfo?.tokens?.access_token ?: ""
                        viewModel.loadAuctions(uId, accessToken, auctionType, page)
                    }, 2000)

                }
            })

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Without a login this returns before the observer, adapter and listeners are set up, so
        // the list stays unattached.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // The first request can be issued before observing, because LiveData hands its latest
        // value to an observer once it becomes active.
        viewModel.loadAuctions(loginInfo.id, loginInfo.tokens.access_token, auctionType, page)
        viewModel.auctionList().observe(this) {
            // A later page still on its way when the list went back to page 1 is dropped; it only
            // ends the load-more indicator.
            if (viewModel.loadedPage > page) {
                mBinding.refreshLayout.finishLoadMore()
                return@observe
            }
            // Page 1 replaces the list; e.g. page 2 returning 10 lots grows it by 10.
            if (page == 1) {
                items.clear()
            }
            // An empty result shows the empty view but leaves earlier pages' items in place.
            if (it.size == 0) {
                adapter.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            } else {
                items.addAll(it)
            }
            adapter.notifyDataSetChanged()
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        mBinding.recyclerView.setViewPaddingNavigation(requireActivity())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // These listeners keep the loginInfo captured here, so they reuse its token rather than
        // re-reading the login.
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadAuctions(loginInfo.id, loginInfo.tokens.access_token, auctionType, page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so the observer treats the result as an append.
            page++
            viewModel.loadAuctions(loginInfo.id, loginInfo.tokens.access_token, auctionType, page)

        }
    }

    override fun onDestroy() {

        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because it touches `page`, `items` and the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            1 -> {
                //重新加载
                val loginInfo = UserUtils.getLoginInfo() ?: return
                page = 1
                viewModel.loadAuctions(loginInfo.id, loginInfo.tokens.access_token, auctionType, page)
            }
            2 -> {
                //通知心跳刷新数据
                val data = event.data as HeartRefreshEntity
                // Each matching item triggers a separate page-1 reload; the `return` exits onEvent
                // entirely when no login is stored.
                items.forEach {
                    if (data.amber_id == it.amber_id) {
                        val loginInfo = UserUtils.getLoginInfo() ?: return
                        page = 1
                        viewModel.loadAuctions(loginInfo.id, loginInfo.tokens.access_token, auctionType, page)
                    }
                }
            }
        }
    }

    override fun initView() {

    }

    override fun createBinding(): MineFragmentMineEntrustBinding {
        return MineFragmentMineEntrustBinding.inflate(layoutInflater)
    }
}
