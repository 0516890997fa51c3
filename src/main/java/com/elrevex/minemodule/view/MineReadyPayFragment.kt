/*
 * Shows the user's unpaid orders (payType "daifukuan") in a paged, pull-to-refresh RecyclerView.
 * AuctionViewModel.loadOrders fetches one page, and the getOrderList observer either replaces the
 * shared items list (page 1) or appends to it, then ends the matching indicator. The page and
 * payType fields are shared state: refresh, retry and event 1 reset page to 1 before loading,
 * while load-more increments it first. Tapping an item can open the artist detail, open a web
 * payment page or copy the order number.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.adapter.MineBuyAdapter
import com.elrevex.minemodule.databinding.MineFragmentMineEntrustBinding
import org.greenrobot.eventbus.Subscribe
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MineReadyPayFragment : BaseFragment<MineFragmentMineEntrustBinding>() {

    private val viewModel: AuctionViewModel by lazy {
        ViewModelProvider(this).get(AuctionViewModel::class.java)
    }

    /**
     * The observer changes this list in place rather than replacing it, then notifies the adapter.
     */
    private var items: MutableList<MineBuyItemEntity> = mutableListOf()
    private val adapter: MineBuyAdapter by lazy {
        MineBuyAdapter(items).apply {
            // Only these three child views reach the child-click listener below.
            addChildClickViewIds(R.id.container, R.id.tv_btn, R.id.iv_copy)
            setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.getItem(position) as MineBuyItemEntity
                when (view.id) {
                    R.id.container -> {
                        val bundle = Bundle()
                        // Artist detail receives the item's amber_id as "id" and special_id as
                        // "mId".
                        bundle.putString("id", entity.amber_id)
                        bundle.putString("mId", entity.special_id)
                        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                    }
                    R.id.tv_btn -> {
                        // When order_type is "1" the URL carries ordernumber, sellerId, amberimg
                        // and amber_id; any other type also adds auction_id. Only cover_url goes
                        // through Uri.encode, so an image URL that contains & or ? does not split
                        // the query.
                        val webUrl =
                            if (entity.order_type == "1") Constants.getWebBaseUrl() + "#/HpPayment?ordernumber=" + entity.buy_order + "&sellerId=" + entity.copyright_id + "&amberimg=" + Uri.encode(entity.cover_url) + "&amber_id=" + entity.amber_id else Constants.getWebBaseUrl() + "#/HpPayment?ordernumber=" + entity.buy_order + "&sellerId=" + entity.copyright_id + "&amberimg=" + Uri.encode(entity.cover_url) + "&auction_id=" + entity.auction_id + "&amber_id=" + entity.amber_id
                        val bundle = Bundle()
                        bundle.putString("webUrl", webUrl)
                        openNewActivity("/app/WebActivity", bundle)
                    }
                    R.id.iv_copy -> {
                        // copyToClipboard reports success as a Boolean, which picks the toast
                        // text.
                        val res: Boolean =
                            copyToClipboard(
                                BaseApplication.getInstance()
                                    .applicationContext, entity.buy_order
                            )
                        ToastUtils.showToast(
                            BaseApplication.getInstance().applicationContext,
                            if (res) "复制成功" else "复制失败"
                        )
                    }
                }
            }

            setOnRetryListener(object : MineBuyAdapter.OnRetryListener {
                override fun onRetry() {
                    // Retry goes back to page 1 and the default payType so the observer clears the
                    // list instead of appending; if no one is logged in, it stops after
                    // sendMessage.
                    sendMessage(1)
                    page = 1
                    payType = "daifukuan"
                    val userId: LoginInfo = UserUtils.getLoginInfo() ?: return
                    viewModel.loadOrders(
                        userId.id, userId.tokens.access_token,
                        payType, page
                    )
                }
            })
        }
    }
    private var payType: String = "daifukuan"
    private var page = 1

    companion object {
        fun create(): MineReadyPayFragment {
            return MineReadyPayFragment().apply {
                // Instances carry an empty arguments Bundle.
                arguments = Bundle()
            }
        }
    }

    /**
     * The RefreshLayout argument is unused; the observer ends the refresh once the page-1 result
     * arrives.
     */
    private fun onRefresh(loginInfo: LoginInfo, it: RefreshLayout) {
        page = 1
        viewModel.loadOrders(
            loginInfo.id,
            loginInfo.tokens.access_token, payType, page
        )
    }

    private fun onLoadMore(loginInfo: LoginInfo, it: RefreshLayout) {
        // For example, with pages 1 and 2 shown, page becomes 3 and the observer appends page 3's
        // rows to items.
        page++
        viewModel.loadOrders(
            loginInfo.id, loginInfo.tokens.access_token,
            payType, page
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so this check keeps repeated
        // initData calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Without login info initData stops here, so no first load, observer, adapter or refresh
        // listener is set up.
        val userId = UserUtils.getLoginInfo() ?: return
        viewModel.loadOrders(userId.id, userId.tokens.access_token, payType, page)
        viewModel.getOrderList().observe(this) { list ->
            // A later page still on its way when the list went back to page 1 is dropped; it only
            // ends the load-more indicator.
            if (viewModel.loadedPage > page) {
                mBinding.refreshLayout.finishLoadMore()
                return@observe
            }
            if (page == 1) {
                items.clear()
            }
            // An empty page shows the empty view and leaves items as they are: an empty page 1
            // leaves the list cleared, while an empty page 3 keeps pages 1–2 on screen.
            if (list.size == 0) {
                adapter.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            } else {
                items.addAll(list)
            }
            adapter.notifyDataSetChanged()
            // page tells whether onRefresh or onLoadMore started this load, so the matching
            // indicator is ended.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        mBinding.recyclerView.run {
            setViewPaddingNavigation(this, requireActivity())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MineReadyPayFragment.adapter
        }
        mBinding.refreshLayout.run {
            setOnRefreshListener {
                // Refresh and load-more reuse the login info read when initData ran, not a fresh
                // lookup.
                onRefresh(userId, it)
            }
            setOnLoadMoreListener { onLoadMore(userId, it) }
        }
    }

    override fun createBinding(): MineFragmentMineEntrustBinding {
        return MineFragmentMineEntrustBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Message 1 reloads the first page of unpaid orders
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            1 -> {
                val userId = UserUtils.getLoginInfo() ?: return
                // page is reset before loading so the observer clears the old rows.
                page = 1
                payType = "daifukuan"
                viewModel.loadOrders(userId.id, userId.tokens.access_token, payType, page)
            }
        }
    }
}
