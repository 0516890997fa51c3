/*
 * Shows one recommended item in a header and a paged purchase history below it, with data coming
 * from RecommendDetailDataViewModel through LiveData observers. The activity requests a list page
 * and, for page 1 only, the detail, and the observers write the results into the header views and
 * a shared item list. Pull-to-refresh and load-more change pageNum and isRefresh before each
 * request, and the observers read those flags to decide whether to replace or append rows.
 * Cancelling the recommendation asks for confirmation in a dialog, then sets a result, posts a
 * refresh event and closes the screen.
 */
package com.elrevex.minemodule.view.recommend

import com.lxj.xpopup.XPopup

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.CancelRecommendPassDialog
import com.elrevex.minemodule.entity.ItemPassRecommendData
import com.elrevex.minemodule.entity.ItemRecommendPassEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants

import com.elrevex.minemodule.adapter.RecommendBuyHistoryAdapter

import com.elrevex.minemodule.databinding.MineActivityRecommendDetailDataBinding
import com.elrevex.minemodule.databinding.MineHeaderRecommendDetailDataBinding

import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.viewmodel.RecommendDetailDataViewModel

import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.ext.formatNumber

/**
 * Acts as its own refresh and load-more listener, so the paging state lives in the fields below.
 */
class RecommendDetailDataActivity : BaseActivity<MineActivityRecommendDetailDataBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Inflated in setupViews; the header views stay blank until the detail arrives.
     */
    private var headerBinding: MineHeaderRecommendDetailDataBinding? = null
    private var adapter: RecommendBuyHistoryAdapter? = null
    private var viewModel: RecommendDetailDataViewModel? = null
    private var specialId: String = ""
    /**
     * This list is passed to the adapter, so every change to it needs a matching notify call.
     */
    private val itemList = arrayListOf<ItemPassRecommendData>()

    /**
     * One-based page index for the next or last list request.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Starts at 1, so load-more stays off until a response reports more pages.
     */
    private var totalPages = 1
    /**
     * Observers read this to choose between replacing and appending rows.
     */
    private var isRefresh = true

    override fun createBinding(): MineActivityRecommendDetailDataBinding {
        return MineActivityRecommendDetailDataBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        setViewPaddingStatus(mBinding.rootLayout, this)

        mBinding.btnBack.setOnClickListener { onBackClick(it) }
        mBinding.btnCancelRecommend.setOnClickListener { onCancelRecommendClick(it) }

        // Inflated before the adapter is built so the header can be attached right after.
        headerBinding = MineHeaderRecommendDetailDataBinding.inflate(layoutInflater)
        adapter = RecommendBuyHistoryAdapter(R.layout.mine_item_view_recommend_buy_history, itemList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter

        // Adds the header as the first row, which offsets every item position by
        // headerLayoutCount.
        headerBinding?.root?.let { adapter?.addHeaderView(it) }

        headerBinding?.specialLayout?.setOnClickListener { onSpecialClick(it) }
        headerBinding?.userLayout?.setOnClickListener { onUserClick(it) }

        initRefreshLayout()
        return true
    }

    override fun initData() {
        // Falls back to an empty id when the extra is missing.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        
        viewModel = ViewModelProvider(this).get(RecommendDetailDataViewModel::class.java)

        viewModel?.toastMessage?.observe(this) {
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.errorMessage?.observe(this) {
            dismissLoading()
            // Undoes the increment from a failed load-more; if page 3 fails, pageNum goes back to
            // 2 and the next pull requests page 3 again.
            if (!isRefresh && pageNum > 1) pageNum--
            ToastUtils.showToast(applicationContext, it)
            updateLoadState()
        }

        viewModel?.specialDetail?.observe(this) { data ->
            bindDetail(data)
            // The cancel button shows only when extId is neither empty nor the literal text
            // "null".
            mBinding.btnCancelRecommend.visibility = if (!TextUtils.isEmpty(data.extId) && data.extId != "null") View.VISIBLE else View.GONE
        }

        viewModel?.recommendList?.observe(this) { data ->
            if (isRefresh) itemList.clear()
            itemList.addAll(data.data)
            totalPages = data.totalPage ?: 1

            if (isRefresh) adapter?.notifyDataSetChanged()
            else if (data.data.isNotEmpty()) adapter?.notifyItemRangeInserted((adapter?.headerLayoutCount ?: 0) + itemList.size - data.data.size, data.data.size)

            updateLoadState()
        }

        viewModel?.cancelSuccess?.observe(this) {
            dismissLoading()
            ToastUtils.showToast(applicationContext, "取消推荐成功")
            // Puts the flag on this activity's own intent, which is then returned as the result
            // data.
            intent?.putExtra("needRefreshData", true)
            setResult(Activity.RESULT_OK, intent)
            // 发送EventBus消息通知所有标签页刷新数据
            EventBus.getDefault().post(JSInterfaceEvent("refresh_all_tab_data"))
            finish()
        }

        loadData()
    }

    private fun loadData() {
        viewModel?.loadList(pageNum, pageSize, specialId)
        // The header only needs reloading on the first page, which covers both the initial load
        // and refresh.
        if (pageNum == 1) viewModel?.loadDetail(specialId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // A refresh always restarts from page 1.
        pageNum = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageNum++
        loadData()
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // With totalPages 3, page 2 keeps load-more on, and page 3 turns it off and shows the
        // footer as having no more data.
        if (pageNum >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
        if (adapter?.emptyLayout != null) {
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableNestedScroll(true)
        // Kept off until the first list response runs updateLoadState.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more runs only when the user pulls up, not when the list reaches its end.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    private fun bindDetail(entity: ItemRecommendPassEntity) {
        // Does nothing if the header was never inflated.
        headerBinding?.let { binding ->
            Glide.with(applicationContext).load(entity.specialImg?.addUrlZipParams()).into(binding.specialImage)
            Glide.with(applicationContext).load(entity.userInfo?.avatarurl?.addUrlZipParams()).into(binding.avatarImage)
            binding.specialName.text = entity.specialName
            // Missing amounts show "0", and present ones go through formatNumber.
            binding.unitPriceText.text = "\uffe5${entity.recommendUnitPrice?.let { formatNumber(it) } ?: "0"}"
            binding.percentText.text = "${entity.recommendPercent ?: "0"}%"
            binding.unitPriceSubText.text = "\uffe5${entity.recommendUnitPrice?.let { formatNumber(it) } ?: "0"}"
            binding.incomeText.text = "\uffe5${entity.specialIncome?.let { formatNumber(it) } ?: "0"}"
            binding.successTimesText.text = "${entity.successTimes ?: "0"}"
            binding.shareVisitText.text = "${entity.shareVisitCount ?: "0"}"
            binding.nicknameText.text = entity.userInfo?.nickname ?: null
            binding.profileText.text = entity.profileStr

            binding.sellStatusView.text = getSellStatusText(entity)
            // The selected state is set only while the status is "useful".
            binding.sellStatusView.isSelected = "useful" == entity.sellStatus
        }
    }

    private fun getSellStatusText(entity: ItemRecommendPassEntity): String {
        // Besides returning the label, this sets the badge's visibility, so it has to run on the
        // header binding.
        when(entity.sellStatus) {
            "useful" -> {
                headerBinding?.sellStatusView?.visibility = View.VISIBLE
                return "销售中"
            }
            "useless" -> {
                headerBinding?.sellStatusView?.visibility = View.VISIBLE
                return "暂停销售"
            }
            "none" -> {
                headerBinding?.sellStatusView?.visibility = View.VISIBLE
                return "未开售"
            }
            "empty" -> {
                headerBinding?.sellStatusView?.visibility = View.VISIBLE
                return "售罄"
            }
            "noBegin" -> {
                headerBinding?.sellStatusView?.visibility = View.VISIBLE
                return "待开售"
            }
            else -> {
                headerBinding?.sellStatusView?.visibility = View.GONE
                return ""
            }
        }
    }

    // 点击事件处理
    fun onBackClick(view: View) { finish() }

    /**
     * Reads the latest detail value, so before the detail arrives the page opens with an empty id.
     */
    fun onSpecialClick(view: View) { jumpToWebPage(viewModel?.specialDetail?.value?.specialId ?: "") }

    fun onUserClick(view: View) { jumpToArtistPage(viewModel?.specialDetail?.value?.userId ?: "") }

    private fun jumpToWebPage(specialId: String) {
        val bundle = Bundle()
        // Fills the id into the URL pattern from Constants.
        bundle.putString("webUrl", String.format(Constants.specialDetailUrl(), specialId))
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun jumpToArtistPage(userId: String) {
        val bundle = Bundle()
        bundle.putString("queryUserID", userId)
        openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    fun onCancelRecommendClick(view: View) {
        // A new dialog is built on each click, and the request is sent only from its confirm
        // button.
        val dialog = CancelRecommendPassDialog(this)
        dialog.setOnSureClickListener {
            showLoadingView()
            viewModel?.let {
                // Uses the extId of the current detail, or an empty string if no detail has
                // loaded.
                val extId = viewModel?.specialDetail?.value?.extId ?: ""
                it.cancelRecommend(extId)
            }
        }
        // Tapping outside the popup closes it without cancelling.
        XPopup.Builder(this).dismissOnTouchOutside(true).navigationBarColor(Color.WHITE).asCustom(dialog).show()
    }

}
