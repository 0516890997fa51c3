/*
 * Shows a creator's subscription-income account with its withdrawable balance, yesterday's income,
 * lifetime total and a list of on-sale passes, and supports pull-to-refresh. initView sets up the
 * list adapter, the click handlers and the refresh layout. initData gets SubscribeAccountViewModel
 * and observes its LiveData streams, and each stream writes into the views or into the shared
 * dataList. Every onResume, pull-to-refresh or dismissal of the withdrawal notice resets pageIndex
 * to 1 and sends the account, total-amount and pass-list requests again through requestData.
 */
package com.elrevex.oldprojectmodule.view.income.passsale

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorActivitySubscribeNewAccountBinding
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.SubscribeEntity
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SubscribeAccountNewActivity : BaseActivity<CreatorActivitySubscribeNewAccountBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: SubscribeAccountNewAdapter? = null

    private var viewModel: SubscribeAccountViewModel? = null

    /**
     * Latest deposit emission, cached for the yesterday-income click; it stays null until
     * depositInfoObs first emits.
     */
    private var depositInfo: SubscribeEntity? = null

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll and never reassigned.
     */
    private var dataList = ArrayList<OnSalePass>()

    private var pageIndex = 1

    private var totalPageCount = 0

    private var pageSize = 20

    private var isRefresh = true

    override fun viewBinding(): CreatorActivitySubscribeNewAccountBinding {
        return CreatorActivitySubscribeNewAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {

        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        mBinding.depositRecyclerView.setViewPaddingNavigation(context = this)

        // Backed by dataList directly; item clicks index into dataList by adapter position.
        adapter = SubscribeAccountNewAdapter(
            R.layout.creator_item_view_subscribe_new_account,
            dataList
        )
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView =
            View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes).text =
            "您可创建自己的频道售卖频道PASS\n" + "从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)
        adapter?.headerWithEmptyEnable = true
        // Placeholder balance shown until depositInfoObs delivers the real viewing_usable value.
        mBinding.tvDepositNum.text = "￥0.0"
        adapter?.registerItemClickListener(::onItemClickListener)


        mBinding.itemYesterdayMoney.setOnClickListener {
            val bundle = Bundle()
            // An empty specialId is passed on purpose, and the channel name and bizType come from
            // depositInfo, so they are null if deposit info has not arrived yet.
            bundle.putString("specialId", "")
            val channelName = depositInfo?.memberIncome?.title
            bundle.putString("channelName", channelName)
            val bizType = depositInfo?.memberIncome?.type
            bundle.putString("bizType", bizType)
            openNewActivity("/OldProjectModule/ChannelIncomeDetailActivity", bundle)
        }

        mBinding.btnPay.setOnClickListener {
            // Uses the ViewModel's current deposit value rather than depositInfo; if nothing has
            // been emitted yet, the tap does nothing.
            viewModel?.let {
                it.depositInfoObs()?.let {
                    it.value?.let {
                        val isCashOut = it.cashout
                        try {
                            // Blocks withdrawal when the usable amount is zero or below, or when
                            // cashout is false. For example, "0.00" or a cashout of false shows
                            // the toast and returns.
                            if (ValueOf.toDouble(it.viewing_usable) <= 0.0 || !isCashOut) {
                                ToastUtils.showToast(
                                    applicationContext,
                                    "暂无提现金额！"
                                )
                                return@setOnClickListener
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val bundle = Bundle()
                        bundle.putString("notExchangeRmb", it.viewing_usable)
                        bundle.putString("type", "subscribe")
                        openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
                    }
                }
            }
        }

        // The loading dialog cannot be dismissed by the user, so only the certification or error
        // observers can hide it.
        loadingView?.setCanceledOnTouchOutside(false)
        loadingView?.setCancelable(false)
        mBinding.btnWithDraw.setOnClickListener(::onWithdrawDetailBtnClickListener)
        initRefreshLayout()
        return false
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Created here, so any viewModel?. call made before initData runs does nothing.
        viewModel = ViewModelProvider(this).get(SubscribeAccountViewModel::class.java)

        viewModel?.let {
            it.errorMsg()?.observe(this) { errorMsg ->
                loadingView?.hide()
                ToastUtils.showToast(applicationContext, errorMsg)
                // Called on errors as well, so a failed request still stops the refresh and
                // load-more spinners.
                finishRefreshAndLoadMore()
            }
            it.depositInfoObs()?.observe(this) { deposit ->
                depositInfo = deposit
                mBinding.tvDepositNum.text = "￥${deposit.viewing_usable}"
                mBinding.itemYesterdayMoney.text = "￥${deposit.memberIncome?.artist_income ?: "0.00"}"
            }
            it.userCertificationInfo()?.observe(this) { data ->
                loadingView?.hide()
                // The pay button becomes visible only after certification info arrives; until then
                // withdrawal cannot be started.
                mBinding.btnPay.visibility = View.VISIBLE
            }
            it.withDrawObs()?.observe(this) { res ->
                showFirstRefundDialog()
            }
            it.accountTotalAmountInfoObs()?.observe(this) { data ->
                mBinding.tvTotalIncome.text = "￥${data.viewing_usable_accumulate ?: "0"}"
            }
            it.mySpecialListObs()?.observe(this) { data ->
                dataList.clear()
                dataList.addAll(data)
                mBinding.tvTotalPass.text = dataList.size.toString()
                adapter?.notifyDataSetChanged()
                finishRefreshAndLoadMore()
            }
        }

    }

    /**
     * Runs on first show and on every return from a pushed page such as withdrawal or pass detail,
     * so the balances are refetched each time.
     */
    override fun onResume() {
        super.onResume()
        requestAuthenticationInfo()
        isRefresh = true
        val index = 1
        pageIndex = index
        // Needs a logged-in user; without one, no request is sent and the views keep their
        // placeholder values.
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestData()

    }

    private fun requestData() {
        val userInfo = getUserLoginInfo() ?: return
        // The three requests go out together, and their results arrive independently through the
        // separate observers in initData.
        viewModel?.getCopyrightAccountInfo(userInfo.id)
        viewModel?.getAccountTotalAmountInfo(userInfo.id)
        viewModel?.getMySpecialList()
    }

    private fun requestAuthenticationInfo() {
        val userInfo = getUserLoginInfo() ?: return
        // Shown before the request and hidden by the userCertificationInfo or errorMsg observer,
        // whichever fires.
        loadingView?.show()
        viewModel?.requestAuthenticationInfo(userInfo.id)
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.let {
            it.setEnableRefresh(true)
            // Load-more starts disabled and is turned on only by finishRefreshAndLoadMore.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Turns load-more off once pageIndex reaches totalPageCount - 1; for example, with
        // totalPageCount 3, page 2 disables it and marks the list as having no more data.
        if (pageIndex >= totalPageCount - 1) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun showFirstRefundDialog() {
        val dialog = CommonPromptDialog(this)
        // On dismissal the page is reset to the first page and all account data is fetched again,
        // provided a user is still logged in.
        dialog.dismissWith {
            val userInfo = getUserLoginInfo()
            if (userInfo == null) {
                return@dismissWith
            }
            isRefresh = true
            pageIndex = 1
            requestData()
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        val content = "结算金额将在1-3个工作日内汇款至您指定的收款账户，请您关注收款账户资金变化。"
        // The text is set after show(), so it goes into the dialog that is already displayed.
        dialog.title("提示").content(content).contentTextSize(15f).btnLabel("我知道了")
    }

    private fun checkUserIsCer(): Boolean {

        var isCer = false
        viewModel?.let {
            it.userCertificationInfo()?.let {
                it.value?.let { data ->
                    if (!TextUtils.isEmpty(data.indentity.cert_code) && !TextUtils.isEmpty(data.indentity.cert_type) && !TextUtils.isEmpty(
                            data.indentity.real_name
                        )
                    ) {
                        isCer = true
                    }
                }
            }
        }
        return isCer
    }

    private fun openSecurityPage() {
        val info = getUserLoginInfo()
        val bundle = Bundle()
        val format = String.format(Constants.ACCOUNT_SECURITY, info?.id)
        bundle.putString("webUrl", format)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun showCerDialog() {
        val dialog = CommonPromptDialog(this)
        dialog.registerOnSureClickListener {
            openSecurityPage()
        }
        XPopup.Builder(this).isViewMode(true).asCustom(dialog).show()
        dialog.title("提示").content("请先完成实名认证！").btnLabel("去实名")
    }

    private fun onWithdrawDetailBtnClickListener(view: View) {
        openNewActivity("/OldProjectModule/CreatorAccountWithdrawDetailActivity")
    }

    private fun onItemClickListener(position: Int) {
        // Null ids or names are passed on as empty strings rather than skipping navigation.
        goToPassDetail(dataList[position].specialId ?: "", dataList[position].name ?: "")
    }


    /**
     * Opens the pass detail page with the id and display name under the specialId and specialName
     * keys.
     */
    private fun goToPassDetail(specialId: String, specialName: String) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        openNewActivity("/OldProjectModule/PassDetailReversionActivity", bundle)
    }
}
