/*
 * Shows a paged list of the logged-in user's purchase records, fetched through AuctionViewModel
 * with a fixed record type and the current page number. initData sends the first request, observes
 * buyRecords, and wires pull-to-refresh and load-more. Those two actions only change page and
 * request again. The observer then reads page to decide whether to replace or append rows. The
 * adapter shares the items list, and child clicks either open a detail screen by route or copy the
 * order number.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.adapter.MineBuyRecordAdapter
import com.elrevex.minemodule.databinding.MineFragmentMineEntrustBinding
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**购买记录*/
class MineBuyRecordFragment : BaseFragment<MineFragmentMineEntrustBinding>() {
    private val viewModel: AuctionViewModel by lazy {
        ViewModelProvider(this).get(AuctionViewModel::class.java)
    }
    /**
     * Shared with the adapter by reference; it is only cleared or added to in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private var items: MutableList<MineBuyItemEntity> = mutableListOf()
    private var recordType = "jingpaijilu"
    /**
     * The observer reads this to tell a refresh (page 1) from a load-more (page 2 and up).
     */
    private var page = 1
    private val adapter: MineBuyRecordAdapter by lazy {
        MineBuyRecordAdapter(items).apply {
            // Only these three child views report clicks to the listener below, one branch of the
            // when each.
            addChildClickViewIds(R.id.container, R.id.tv_order_copy, R.id.iv_avatar)
            setOnItemChildClickListener { qadapter, view, position ->
                val bean = qadapter.getItem(position) as MineBuyItemEntity
                when (view.id) {
                    // 子项点击
                    R.id.container -> {
                        val bundle = Bundle()
                        bundle.putString("id", bean.amber_id)
                        bundle.putString("mId", bean.special_id)
                        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                    }
                    R.id.tv_order_copy -> {
                        // copyText returns a Boolean that picks the success or the failure toast
                        // message.
                        val copyResult = if (copyText(
                                BaseApplication.getInstance().applicationContext,
                                bean.buy_order
                            )
                        ) "复制成功" else "复制失败"
                        ToastUtils.showToast(
                            BaseApplication.getInstance().applicationContext,
                            copyResult
                        )
                    }
                    R.id.iv_avatar -> {
                        val bundle = Bundle()
                        bundle.putString("id", bean.copyright_id)
                        bundle.putString("activeId", "")
                        bundle.putString("cardId", "")
                        openNewActivity("/ArtistModule/ArtistDetailRevisionActivity",bundle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment reads nothing from its arguments.
         */
        fun create(): MineBuyRecordFragment {
            val fragment = MineBuyRecordFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // With no login info the method returns before any request, adapter or refresh listener is
        // set up, so the list stays blank.
        val userInfo = UserUtils.getLoginInfo() ?: return
        // Requesting before observing still delivers the result, because LiveData hands its latest
        // value to an observer once it becomes active.
        viewModel.requestBuyRecords(
            userInfo.id,
            userInfo.tokens.access_token,
            recordType,
            page
        )
        // 订阅数据
        viewModel.buyRecords.observe(this) {
            // Example: a refresh sets page to 1, so the 20 rows already shown are dropped before
            // the new batch is added. On page 3 the batch is appended after the rows from pages 1
            // and 2.
            if (page == 1) {
                items.clear()
            }
            // An empty batch adds nothing and sets the shared empty layout, which the adapter
            // displays only while items is empty.
            if (it.size == 0) {
                adapter.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            } else {
                items.addAll(it)
            }
            adapter.notifyDataSetChanged()
            // The spinner that gets stopped is chosen by page, which matches the gesture that
            // started the request.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        setViewPaddingNavigation(
            mBinding.recyclerView,
            requireActivity()
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        // Both listeners capture the userInfo read at setup, so every later request reuses that id
        // and access token.
        mBinding.refreshLayout.setOnRefreshListener { refresh(userInfo, it) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadMore(userInfo, it) }
    }

    private fun refresh(userInfo: LoginInfo, layout: RefreshLayout) {
        page = 1
        viewModel.requestBuyRecords(
            userInfo.id,
            userInfo.tokens.access_token,
            recordType,
            page
        )
    }

    private fun loadMore(userInfo: LoginInfo, layout: RefreshLayout) {
        // The page is advanced before the request, so the observer sees a value above 1 and
        // appends.
        page++
        viewModel.requestBuyRecords(
            userInfo.id,
            userInfo.tokens.access_token,
            recordType,
            page
        )
    }

    override fun createBinding(): MineFragmentMineEntrustBinding {
        return MineFragmentMineEntrustBinding.inflate(layoutInflater)
    }
}
