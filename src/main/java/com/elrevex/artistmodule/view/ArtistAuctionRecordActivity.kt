/*
 * Shows a paged list of price records for one item, with a header filled from the response's top
 * record when one is present. initData attaches the adapter, reads the ids from the intent and
 * returns early without a logged-in user, so nothing loads then. It requests page 1 and observes
 * the view model's LiveData. pageIndex is the shared state: it picks the page to request, and
 * decides whether each result replaces the list or is appended to it.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.adapter.AuctionRecordAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.entity.ArtistAuctionRecordList
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.artistmodule.databinding.ArtistAuctionRecordBinding
import com.elrevex.artistmodule.databinding.HeaderAuctionRecordBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 出价记录
 *
 */
class ArtistAuctionRecordActivity : BaseActivity<ArtistAuctionRecordBinding>() {
    private val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this)[ArtistDetailViewModel::class.java]
    }
    private var pageIndex = 1
    private val headerLayout: HeaderAuctionRecordBinding by lazy { HeaderAuctionRecordBinding.inflate(layoutInflater) }
    /**
     * This list is handed to the adapter, so it is edited here in place and then followed by
     * notifyDataSetChanged.
     */
    private val auctionRecords: MutableList<ArtistAuctionRecordList> = ArrayList()
    private val auctionAdapter by lazy { AuctionRecordAdapter(auctionRecords) }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ArtistAuctionRecordActivity)
            adapter = auctionAdapter
        }
        mBinding.ivBack.setOnClickListener { finish() }

        val mId = intent.getStringExtra("mId").orEmpty()
        val salemartId = intent.getStringExtra("salemartId").orEmpty()
        // 请求数据
        val userInfo = UserUtils.getLoginInfo() ?: return
        // The observer is registered after this request; LiveData still delivers the current value
        // once the activity becomes active.
        viewModel.fetchPriceRecords(mId, userInfo.id, salemartId, pageIndex.toString())

        viewModel.getPriceRecords().observe(this) {
            it.topInfo?.run {
                auctionAdapter.setHeaderView(headerLayout.root)
                headerLayout.civ.loadImage(
                    url = it.topInfo?.avatarurl ?: "",
                    radius = DisplayUtils.convertDp2Pixel(14f, applicationContext).toInt()
                )
                // Only orderType "2" gets the first-place icon; every other value, null included,
                // gets the deal-price icon.
                when (it.topInfo?.orderType) {
                    "2" -> headerLayout.rankIcon.setImageResource(R.mipmap.ic_artist_first)
                    else -> headerLayout.rankIcon.setImageResource(R.mipmap.ic_sealed_deal_price)
                }
                headerLayout.nickname.text = if (it.topInfo?.anonymity == true) {
                    "匿名用户"
                } else {
                    it.topInfo?.nickname
                }
                headerLayout.amounts.text = it.topInfo?.amounts
                headerLayout.createTime.text = it.topInfo?.createTime
                // The count is the size of the list in this response, not a total across pages, so
                // it shows the number of records on the latest page.
                headerLayout.recordCount.text = "出价记录(" + it.page?.list?.size + ")"
            }
            // A page-1 result (first load or pull to refresh) replaces the old records instead of
            // adding to them.
            if (auctionRecords.size > 0 && pageIndex == 1) {
                auctionRecords.clear()
            }
            // The empty view is set only for an empty first page; an empty later page just adds
            // nothing.
            if (pageIndex == 1 && (it.page?.list == null || it.page?.list.isNullOrEmpty())) {
                auctionAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                auctionRecords.addAll(it.page?.list ?: ArrayList())
            }
            auctionAdapter.notifyDataSetChanged()
            // Ends whichever indicator matches the request: refresh for page 1, load-more for any
            // later page.
            if (pageIndex == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        mBinding.refreshLayout.run {
            setOnRefreshListener {
                pageIndex = 1
                viewModel.fetchPriceRecords(mId, userInfo.id, salemartId, pageIndex.toString())
            }
            setOnLoadMoreListener {
                // The page number goes up before the request, so the observer treats the reply as
                // a later page and appends it.
                pageIndex++
                viewModel.fetchPriceRecords(mId, userInfo.id, salemartId, pageIndex.toString())
            }
        }
    }

    override fun createBinding() = ArtistAuctionRecordBinding.inflate(layoutInflater)

    override fun shouldApplyTopPadding(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
