/*
 * Shows a creator's subscription-pass account: the balance, the channel income, the totals and a
 * list of passes on sale, with links to the withdrawal, withdrawal history, channel income and
 * pass detail screens. initData subscribes to LiveData on SubscribeAccountViewModel, and each
 * observer writes straight into the binding or into the shared passList that backs PassAdapter.
 * onResume requests the account info, then the pass list, totals and certification.
 * Pull-to-refresh and load-more repeat the list, totals and certification requests. A successful
 * withdrawal opens a settlement notice, and dismissing it reloads that data.
 */
package com.elrevex.creator.view.subscribe

import com.elrevex.resourcelib.utils.message.navigateTo
import adapter.PassAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.OnSalePass
import com.elrevex.creator.entity.SubscribeEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.creator.R
import databinding.SubscribeAccountNewBinding
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import popup.XPopup
import refresh.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
import viewmodel.SubscribeAccountViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * Acts as its own refresh and load-more listener, and setupRefreshLayout registers it on the
 * refresh layout.
 */
class SubscribeAccountNewActivity: BaseActivity<SubscribeAccountNewBinding>(), OnLoadMoreListener, OnRefreshListener {

    private var adapter: PassAdapter? = null
    /**
     * PassAdapter receives this list by reference, so it is changed in place and never reassigned,
     * and item clicks index into it by position.
     */
    private val passList = ArrayList<OnSalePass>()
    /**
     * Refresh, resume and the post-withdrawal reload reset this to 1, and load-more increments it;
     * updateLoadState compares it with totalPages.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    private var totalPages = 0
    private var refreshing = true
    private var viewModel: SubscribeAccountViewModel? = null
    /**
     * Holds the latest account info and is read when opening channel income detail; it stays null
     * until the first accountInfo emission, and until then the title and type are put into the
     * bundle as null.
     */
    private var subscribeEntity: SubscribeEntity? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        viewModel = ViewModelProvider(this).get(SubscribeAccountViewModel::class.java)
        // An error hides the loading dialog and ends any refresh or load-more spinner, so the page
        // does not stay busy.
        viewModel?.errorMessage?.observe(this) {
            loadingDialog?.hide()
            ToastUtils.showToast(applicationContext, it)
            updateLoadState()
        }
        viewModel?.accountInfo?.observe(this) {
            subscribeEntity = it

            mBinding.balanceText.text = "￥${it.viewing_usable}"
            mBinding.channelIncomeText.text = "￥${it.memberIncome?.artist_income ?: "0.00"}"
        }
        // Certification info hides the loading dialog after a successful load and reveals the
        // withdraw button, btnPay.
        viewModel?.certificationInfo?.observe(this) {
            loadingDialog?.hide()
            mBinding.btnPay.visibility = View.VISIBLE
        }
        viewModel?.withdrawSuccess?.observe(this) {
            showSettlementNotice()
        }
        viewModel?.totalAmountInfo?.observe(this) {
            mBinding.totalText.text = "￥${it.viewing_usable_accumulate ?: "0"}"
            mBinding.frozenText.text = "￥${it.frozen_viewing_usable ?: "0"}"
        }
        // Each emission replaces the whole list rather than appending to it, and the count label
        // shows the new size.
        viewModel?.passList?.observe(this) {
            passList.clear()
            passList.addAll(it)
            mBinding.countText.text = "${passList.size}"
            adapter?.notifyDataSetChanged()
            updateLoadState()
        }
    }

    override fun initView(): Boolean {
        mBinding.backButton.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        adapter = PassAdapter(R.layout.creator_item_view_subscribe_new_account, passList)
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        emptyView.findViewById<TextView>(com.elrevex.resourcelib.R.id.emptyPageDes).text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)
        // Keeps the empty view shown even when the adapter has a header.
        adapter?.setHeaderWithEmptyEnable(true)
        mBinding.balanceText.text = "￥0.0"
        adapter?.registerItemClickListener(::onItemClickListener)

        mBinding.channelIncomeText.setOnClickListener { openChannelIncomeDetail(it) }
        mBinding.btnPay.setOnClickListener { openWithdraw(it) }

        // The user cannot cancel the dialog; only the error observer and the certification
        // observer dismiss it.
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(false)

        // 提现明细
        mBinding.withdrawDetailButton.setOnClickListener { openWithdrawDetail(it) }

        setupRefreshLayout()
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        refreshing = true
        loadData()
    }
    /**
     * Runs on every return to the screen, so coming back from a withdrawal reloads both the
     * account info and the list.
     */
    override fun onResume() {
        super.onResume()
        loadAccountInfo()
        pageNum = 1
        refreshing = true
        loadData()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        pageNum += 1
        loadData()
    }

    override fun inflateBinding(): SubscribeAccountNewBinding {
        return SubscribeAccountNewBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return -1
    }
    
    private fun openChannelIncomeDetail(view: View) {
        val bundle = Bundle()
        bundle.putString("specialId", "")
        bundle.putString("channelName", subscribeEntity?.memberIncome?.title)
        bundle.putString("bizType", subscribeEntity?.memberIncome?.type)
        navigateTo("/CreatorModule/ChannelIncomeDetailActivity", bundle)
    }
    private fun openWithdraw(view: View) {
        // Does nothing until account info has arrived.
        val model = viewModel?.accountInfo?.value ?: return
        val cashout = model.cashout
        try {
            // Shows a toast and stops when the balance parses to zero or less, for example "0.00",
            // or when cashout is false.
            if (ValueOf.toDouble(model.viewing_usable) <= 0 || !cashout) {
                ToastUtils.showToast(applicationContext, "暂无提现金额！")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bundle = Bundle()
        bundle.putString("notExchangeRmb", model.viewing_usable)
        bundle.putString("type", "subscribe")
        navigateTo("/MineModule/WithDrawActivity", bundle)
    }

    private fun openWithdrawDetail(view: View) {
        navigateTo("/CreatorModule/CreatorAccountWithdrawDetailActivity")
    }

    /**
     * A null specialId or name is passed on as an empty string.
     */
    private fun onItemClickListener(position: Int) {
        openPassDetail(passList[position].specialId ?: "", passList[position].name ?: "")
    }

    private fun openPassDetail(specialId: String, specialName: String) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        navigateTo("/MineModule/PassDetailReversionActivity", bundle)
    }

    private fun loadAccountInfo() {
        // Without a login, no request is sent and the loading dialog is not shown.
        val user = UserUtils.getLoginInfo() ?: return
        loadingDialog?.show()
        viewModel?.fetchAccountInfo(user.id)
    }

    /**
     * The list and totals requests use the logged-in user's id, and certification takes no id;
     * nothing is sent when logged out.
     */
    private fun loadData() {
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.loadPassList(user.id)
        viewModel?.loadTotalAmount(user.id)
        viewModel?.loadCertification()
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Load-more stays on only while pageNum is below totalPages - 1. With totalPages 5 and
        // pageNum 3, 3 >= 4 is false, so load-more stays enabled; pageNum 4 disables it and marks
        // no more data.
        if (pageNum >= totalPages - 1) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun setupRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts off, and updateLoadState turns it on after a load when pages remain.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    private fun reloadIfLoggedIn() {
        if (UserUtils.getLoginInfo() == null) {
            return
        } else {
            pageNum = 1
            refreshing = true
            loadData()
        }
    }

    /**
     * 提现后的结算提示
     */
    private fun showSettlementNotice() {
        val popupView = CommonPromptDialog(this)
        // Dismissing the notice reloads the list, totals and certification for the logged-in user.
        popupView.dismissWith {
            reloadIfLoggedIn()
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()

        // The title, content and button text are set after show() on the same dialog instance.
        popupView.setTitle("提示")
            .setContentText("结算金额将在1-3个工作日内汇款至您指定的收款账户，请您关注收款账户资金变化。")
            .setContentTextSize(15f)
            .setPrimaryText("我知道了")
    }
}
