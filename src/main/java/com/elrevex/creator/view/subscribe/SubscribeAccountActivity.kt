/*
 * Shows a creator's subscription account: the usable balance, accumulated income, an optional
 * member-income card and a list of per-pass income, with buttons that lead to withdrawal,
 * withdrawal history and detail screens. setupViews wires the views, the refresh layout and the
 * click handlers, and initData creates the view model and subscribes to its LiveData. Each
 * observer writes either into the binding or into the shared incomeList that backs the adapter.
 * Resuming, pull-to-refresh, load-more and dismissing the settlement dialog all reload through
 * loadAllData, which requests three things for the logged-in user; resuming also requests
 * certification info behind a blocking loading view.
 */
package com.elrevex.creator.view.subscribe

import com.elrevex.resourcelib.utils.message.navigateTo
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.elrevex.creator.entity.SubscribeEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.creator.R
import com.elrevex.minemodule.adapter.AccountIncomeAdapter
import com.elrevex.creator.viewmodel.subscribe.SubscribeAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.ActivitySubscribeAccountBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SubscribeAccountActivity :
    BaseActivity<ActivitySubscribeAccountBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private var adapter: AccountIncomeAdapter? = null
    private var viewModel: SubscribeAccountViewModel? = null
    private var totalPages = 0
    private var subscribeEntity: SubscribeEntity? = null
    /**
     * Shared with the adapter as its backing list: the incomeList observer replaces its contents
     * in place, and onItemClickListener reads it by adapter position.
     */
    private val incomeList: ArrayList<CreatorAccountIncomeEntity> = ArrayList()
    private var pageNum = 1
    private var pageSize = 20
    private var refreshing = true

    fun getTitleResId(): Int {
        return -1
    }

    override fun createBinding(): ActivitySubscribeAccountBinding {
        return ActivitySubscribeAccountBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener(this::finishOnClick)
        val mRecyclerView = mBinding.depositRecyclerView
        setViewPaddingNavigation(mRecyclerView, this)
        adapter =
            AccountIncomeAdapter(R.layout.creator_item_view_subscribe_account, incomeList)
        mBinding.depositRecyclerView.layoutManager =
            LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView: View =
            View.inflate(this.applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        val emptyTipView = emptyView.findViewById<TextView>(com.elrevex.resourcelib.R.id.emptyPageDes)
        emptyTipView.text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)
        adapter?.headerWithEmptyEnable = true
        // Placeholder shown until the first subscribeData value overwrites it.
        mBinding.tvBalance.text = "￥0.0"
        adapter?.registerItemClickListener(this::onItemClickListener)
        mBinding.btnPay.setOnClickListener(this::onWithdrawClick)
        // The loader cannot be dismissed by the user; it closes only when the certificationInfo or
        // errorMsg observer calls dismissLoading.
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        getLoaderOrNull()?.setCancelable(false)
        mBinding.tvWithdrawDetail.setOnClickListener(this::openWithdrawDetail)
        initRefreshLayout()
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel = ViewModelProvider(this).get(SubscribeAccountViewModel::class.java)
        viewModel?.errorMsg?.observe(this, Observer { it ->
            dismissLoading()
            ToastUtils.showToast(this.applicationContext, it)
            finishRefresh()
        })
        viewModel?.subscribeData?.observe(this, Observer { entity ->
            subscribeEntity = entity
            mBinding.tvBalance.text = "￥${entity.viewing_usable}"
            // A null memberIncome hides the whole card rather than showing empty fields.
            if (entity.memberIncome != null) {
                val data = entity.memberIncome
                mBinding.itemViewBg.visibility = View.VISIBLE
                // A null avatar URL is passed on as an empty string.
                mBinding.itemImg.loadImage(data!!.avatarurl ?: "")
                mBinding.itemTitle.text = data.title
                mBinding.itemIncome.text = data.artist_income
                mBinding.itemYesterdayIncome.text = data.yesterday_artist_income
            } else {
                mBinding.itemViewBg.visibility = View.GONE
            }
        })
        // The card's click handler reads subscribeEntity, which is cached by the observer above,
        // so a click before any data arrives sends a null title and type.
        mBinding.itemViewBg.setOnClickListener(this::openChannelIncomeDetail)
        viewModel?.certificationInfo?.observe(this, Observer {
            dismissLoading()
            // The withdraw button stays in its layout state until certification info arrives, and
            // only then becomes visible.
            mBinding.btnPay.visibility = View.VISIBLE
        })
        viewModel?.settlementResult?.observe(this, Observer {
            showSettlementTip()
        })
        viewModel?.totalAmountInfo?.observe(this, Observer {
            val data = it
            mBinding.tvAccumulatedIncome.text = data.viewing_usable_accumulate
        })
        viewModel?.incomeList?.observe(this, Observer {
            // Each emission replaces the list's contents, then the adapter is told that everything
            // changed.
            incomeList.clear()
            incomeList.addAll(it)
            adapter?.notifyDataSetChanged()
            finishRefresh()
        })
    }

    private fun onWithdrawClick(view: View) {
        val mSubscribeEntity =
            viewModel?.subscribeData?.value ?: return
        val mCashout: Boolean = mSubscribeEntity.cashout
        try {
            // For example, a balance of "0.00" or cashout false shows the toast and returns, while
            // "12.5" with cashout true continues. If parsing throws, the exception is printed and
            // the method still goes on to navigate.
            if (ValueOf.toDouble(mSubscribeEntity.viewing_usable) <= 0 || !mCashout) {
                ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Bundle()
        // The balance string is forwarded unchanged, together with the type "subscribe", so the
        // withdraw screen can tell this source apart.
        intent.putString("notExchangeRmb", mSubscribeEntity.viewing_usable)
        intent.putString("type", "subscribe")
        navigateTo("/MineModule/WithDrawActivity", intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after the withdraw screen closes, so
        // the balance and list are always re-requested.
        loadTotalAmount()
        refreshing = true
        pageNum = 1
        loadAllData()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled; finishRefresh turns it on or off after each response.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    // Stops the refresh/load indicators and disables load-more once the last page is reached
    private fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // With totalPages 5, a pageNum of 4 disables load-more and marks no more data, while a
        // pageNum of 3 keeps it enabled.
        if (pageNum >= totalPages - 1) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun onItemClickListener(position: Int) {
        // Null ids and names become empty strings before navigation.
        val specialId: String = incomeList[position].specialId ?: ""
        val specialName: String = incomeList[position].specialName ?: ""
        openPassDetail(specialId, specialName)
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    private fun loadTotalAmount() {
        // Without login info nothing is requested and no loading view is shown.
        val mUserInfo: LoginInfo = UserUtils.getLoginInfo() ?: return
        showLoadingView()
        viewModel?.loadCertificationInfo(mUserInfo.id)
    }

    private fun loadAllData() {
        val mUserInfo: LoginInfo = UserUtils.getLoginInfo() ?: return
        // These three requests are independent, and their results reach separate observers in
        // whatever order they complete.
        viewModel?.requestSubscribeAccount(mUserInfo.id)
        viewModel?.requestTotalAmount(mUserInfo.id)
        viewModel?.requestIncomeList(mUserInfo.id, mUserInfo.tokens.access_token)
    }

    private fun openChannelIncomeDetail(view: View) {
        val mBundle = Bundle()
        // The channel-level card sends an empty specialId and identifies itself by channel name
        // and bizType instead.
        mBundle.putString("specialId", "")
        mBundle.putString("channelName", subscribeEntity?.memberIncome?.title)
        mBundle.putString("bizType", subscribeEntity?.memberIncome?.type)
        navigateTo("/CreatorModule/ChannelIncomeDetailActivity", mBundle)
    }

    private fun openPassDetail(specialId: String, specialName: String) {
        val mBundle = Bundle()
        mBundle.putString("specialId", specialId)
        mBundle.putString("specialName", specialName)
        navigateTo("/MineModule/PassDetailReversionActivity", mBundle)
    }

    private fun openWithdrawDetail(view: View) {
        navigateTo("/CreatorModule/CreatorAccountWithdrawDetailActivity")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        // The page number is advanced before reloading, and loadAllData reads no page value
        // itself.
        pageNum++
        loadAllData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        pageNum = 1
        loadAllData()
    }

    private fun showSettlementTip() {
        val prompt = CommonPromptDialog(this@SubscribeAccountActivity)
        // The dismiss callback is registered before the popup is shown, so closing the prompt
        // always triggers the reload.
        prompt.dismissWith(Runnable {
            reloadAfterDismiss()
        })
        XPopup.Builder(this@SubscribeAccountActivity)
            .isDestroyOnDismiss(true)
            .asCustom(prompt)
            .show()
        // The title, text and button label are set on the dialog object after show() has been
        // called.
        prompt.setTitle("提示")
            .setContentText("结算金额将在1-3个工作日内汇款至您指定的收款账户，请您关注收款账户资金变化。")
            .setContentTextSize(15f)
            .setPrimaryText("我知道了")
    }

    private fun reloadAfterDismiss() {
        // Returns early without touching the paging state when no user is logged in.
        UserUtils.getLoginInfo() ?: return
        refreshing = true
        pageNum = 1
        loadAllData()
    }
}
