/*
 * Shows a user's deposit account: the deposit and locked amounts, a paged list of deposit trades
 * under a header view, and entry points for paying a deposit and getting it refunded. Every resume
 * or pull-to-refresh resets to page 0 and asks the view model for cert info, amounts and trades.
 * The LiveData observers in initData fill the views, and only the trade observer moves the page
 * counter forward. The cert button either prompts for certification or creates a deposit order,
 * and that order's result opens a payment web page. Refunding chains dialogs: a one-time notice, a
 * confirm dialog, a locked-amount check, a password step chosen by account info, and a success
 * hint that reloads the data.
 */
package com.elrevex.minemodule.view.account

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.DepositConfirmDialog
import com.elrevex.minemodule.entity.ItemDepositTradeDetail
import com.elrevex.minemodule.entity.OrderPayEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.AddDepositAlertDialog
import com.elrevex.resourcelib.dialog.CommonCenterDialog
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.dialog.SafePwdInputDialog
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.minemodule.databinding.MineActivityDepositAccountBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elrevex.minemodule.viewmodel.DepositAccountViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.adapter.DepositTradeAdapter
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.formatNumber

/**
 * The activity is its own refresh and load-more listener; initRefreshLayout registers it with the
 * refresh layout.
 */
class DepositAccountActivity : BaseActivity<MineActivityDepositAccountBinding>(), OnLoadMoreListener, OnRefreshListener {

    private var adapter: DepositTradeAdapter? = null
    var headView: View? = null
    private var viewModel: DepositAccountViewModel? = null
    /**
     * Index of the last trade page merged into items, counting from 0. onLoadMore raises it only
     * while the request is built, and the trade observer commits the increase once the page
     * arrives.
     */
    var page = 0
    /**
     * Page count from the latest trade response, compared against page in updateRefreshState.
     */
    private var totalPages = 0
    private val items = arrayListOf<ItemDepositTradeDetail>()
    private var pageSize = 20
    /**
     * Set before each request: true makes the next trade result replace items, false makes it
     * append.
     */
    private var isRefresh = true

    /**
     * The status is read at tap time. With -1 (cert info not loaded yet) no branch matches and the
     * tap does nothing. A certified user gets the loader and a new deposit order, whose result
     * comes back through orderPayLiveData.
     */
    private val certClickListener = View.OnClickListener {
        when (getCertStatus()) {
            0 -> {
                showCertDialog(0)
            }

            1 -> {
                showCertDialog(1)
            }

            2 -> {
                getLoaderOrNull()?.show()
                viewModel?.createDepositOrder(UserUtils.getLoginInfo()?.id ?: "")
            }
        }
    }

    //交易保证金说明
    private val protocolClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getDepositProtocolUrl())
        openNewActivity("/app/WebActivity", bundle)
    }

    //退还
    private val refundClickListener = View.OnClickListener {
        val isShow = SPUtils.mInstance.getBoolean("first_deposit_refund_operate")
        // The flag is stored as soon as the first-time notice is shown, so from the second tap on
        // the confirm dialog opens directly. On the first tap the notice's own dismiss callback
        // still leads to the confirm dialog.
        if (isShow == true) {
            showRefundConfirmDialog()
        } else {
            showRefundNotice()
            SPUtils.mInstance.put("first_deposit_refund_operate", true)
        }
    }

    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        //头部
        adapter = DepositTradeAdapter(R.layout.mine_itemview_deposit_detail, items)
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        headView =
            LayoutInflater.from(applicationContext).inflate(R.layout.mine_headview_deposit_account, null)
        headView?.let { adapter?.addHeaderView(it) }
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        // This keeps the header with the amounts and buttons above the empty layout when there are
        // no trades.
        adapter?.headerWithEmptyEnable = true

        mBinding.btnCert.setOnClickListener(certClickListener)
        mBinding.btnRefund.setOnClickListener(refundClickListener)
        mBinding.btnProtocol.setOnClickListener(protocolClickListener)

        //复制
        adapter?.setOnItemClick { position ->
            val orderNum = items[position - (adapter?.headerLayoutCount ?: 0)].orderNumber
            val tip =
                if (copyToClipboard(this, orderNum)) "复制成功" else "复制失败"
            ToastUtils.showToast(applicationContext, tip)
        }

        initRefreshLayout()
        return true
    }

    private fun showRefundHint() {
        val dialog = CommonPromptDialog(this)
        // After the refund notice closes, the amounts and the trade list from the first page are
        // queried again.
        dialog.dismissWith {
            isRefresh = true
            page = 0
            UserUtils.getLoginInfo()?.let {
                viewModel?.queryDepositAmount(it.id)
                viewModel?.queryTradeDetails(it.id, page, pageSize)
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setTitle("提示")
            .setContentText("您的保证金将在1-3个工作日内\n退还至付款账户\n请关注付款账户内资金变化")
            .setPrimaryText("我知道了")
    }

    private fun showRefundNotice() {
        val dialog = CommonPromptDialog(this)
        dialog.dismissWith {
            showRefundConfirmDialog()
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setTitle("提示")
            .setContentText("您可通过公众号内【保证金】页面-【退还】按钮，进行退还操作。\n\n" +
                    "保证金将在发起【退还】请求后1-3个工作日内，原路退还至您的付款账户。\n\n" +
                    "若您拍得藏品，系统会锁定成交价比例10%的保证金，请您于24小时内完成后续交易操作。\n\n" +
                    "若24小时内未成功缴纳交易尾款，系统会扣除您相应锁定金额，作为交易违约金。")
            .setContentGravity(Gravity.START)
            .setContentTextSize(14f)
            .setPrimaryText("我知道了")
    }

    private fun showRefundConfirmDialog() {
        val dialog = DepositConfirmDialog(this)
        // Until the amounts have loaded, the dialog is never shown. The dialog gets the deposit as
        // a ￥ string and the locked amount as the raw value.
        val depositAmount = viewModel?.depositAmountLiveData?.value ?: return
        dialog.setOnSureClickListener {
            // Reads the locked amount again at tap time rather than using the value captured when
            // the dialog opened. Any locked amount blocks the refund. Otherwise, with no password
            // yet, the view model reads the account info and the page asks for the safe password.
            val lockedMoney = viewModel?.depositAmountLiveData?.value?.second ?: return@setOnSureClickListener
            if (lockedMoney > 0) {
                showLockedDepositTip()
            } else {
                requestRefund("")
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setNumber("￥${depositAmount.first}")
            .setAmount(depositAmount.second)
    }

    private fun showLockedDepositTip() {
        val dialog = CommonPromptDialog(this)
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setTitle("提示")
            .setContentText("您尚有锁定中的保证金\n请完成相关交易后再进行操作")
            .setPrimaryText("我知道了")
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load more starts disabled. updateRefreshState turns it on only once a trade response
        // shows further pages.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(DepositAccountViewModel::class.java)
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        getLoaderOrNull()?.show()
        // An error from any request ends the loader and both refresh indicators, so a failed
        // load-more does not leave the footer spinning.
        viewModel?.errorLiveData?.observe(this, {
            ToastUtils.showToast(applicationContext, it)
            getLoaderOrNull()?.hide()
            updateRefreshState()
        })
        // Cert info is not shown here. getCertStatus reads the stored value later, when a button
        // is tapped.
        viewModel?.certInfoLiveData?.observe(this, {
            getLoaderOrNull()?.hide()
        })

        viewModel?.orderPayLiveData?.observe(this, {
            getLoaderOrNull()?.hide()
            openPayOrderPage(it)
        })

        viewModel?.depositAmountLiveData?.observe(this, {
            // Each amount is rounded to two places, half-up, before formatNumber. For example,
            // 12.345 becomes 12.35. The BigDecimal is built from the string form, so the printed
            // value is what gets rounded.
            mBinding.tvDepositAmount.text =
                "¥" + formatNumber(
                    BigDecimal(it.first.toString())
                        .setScale(2, RoundingMode.HALF_UP).toPlainString()
                )

            mBinding.tvLockedAmount.text = "¥" + formatNumber(
                BigDecimal(it.second.toString())
                    .setScale(2, RoundingMode.HALF_UP).toPlainString()
            )

            // The refund button shows only while the deposit is above zero.
            mBinding.btnRefund.visibility = if(it.first > 0){
                View.VISIBLE
            }else{
                View.GONE
            }
        })

        viewModel?.tradeDetailLiveData?.observe(this,
            {
                // A refresh replaces the list. A load-more result appends and commits the page
                // increase that onLoadMore undid after sending the request.
                if (isRefresh) {
                    items.clear()
                } else {
                    page++
                }
                items.addAll(it.order.content)
                totalPages = it.order.totalPages
                if (isRefresh) {
                    adapter?.notifyDataSetChanged()
                    // itemCount includes the header row, so the scroll back to the top also
                    // happens when the trade list is empty.
                    if ((adapter?.itemCount
                            ?: 0) > 0
                    ) mBinding.depositRecyclerView.smoothScrollToPosition(0)
                } else {
                    // The inserted range starts after the old items plus the header rows. With 20
                    // old items, 20 new ones and one header, 20 items starting at position 21 are
                    // notified.
                    adapter?.notifyItemRangeInserted(
                        items.size - it.order.content.size + (adapter?.headerLayoutCount ?: 0),
                        it.order.content.size
                    )
                }

                updateRefreshState()
            }
        )

        viewModel?.accountInfoLiveData?.observe(this, {
            //交易密码
            getLoaderOrNull()?.hide()
            // If a wallet password exists, the password dialog for the refund opens. Otherwise the
            // user is asked to go and set one.
            if (it.is_wallet_password) {
                showSafePwdInput()
            } else {
                showTradePwdSetDialog()
            }
        })

        viewModel?.refundSuccessLiveData?.observe(this, {
            showRefundHint()
        })

        mBinding.tvDepositAmount.text = "¥0"
        mBinding.tvLockedAmount.text = "¥0"
    }

    private fun updateRefreshState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // page counts from 0, so totalPages - 1 is the last page. For example, with 3 pages,
        // reaching page 2 ends loading. With totalPages 0 (no trades), page 0 already passes the
        // test.
        if (page >= totalPages - 1) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The increment lasts only while loadData builds the request, so page keeps naming the
        // last loaded page until the trade observer sees the new one. A failed request therefore
        // leaves page unchanged.
        page++
        loadData()
        page--
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 0
        loadData()
    }

    private fun loadData() {
        // Without a logged-in user nothing is requested. Every refresh and every load-more sends
        // all three queries, not just the trade page.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.queryCertInfo(info.id)
        viewModel?.queryDepositAmount(info.id)
        viewModel?.queryTradeDetails(info.id, page, pageSize)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from page 0, so a list paged further down is cut back
        // to the first page.
        isRefresh = true
        page = 0
        loadData()
    }

    // -1: not loaded yet, 0: not certified, 2: certified
    private fun getCertStatus(): Int {
        val certInfo = viewModel?.certInfoLiveData?.value ?: return -1

        // A blank value in any one of cert_code, cert_type or user_uuid counts as not certified.
        return if (TextUtils.isEmpty(certInfo.indentity.cert_code)
            || TextUtils.isEmpty(certInfo.indentity.cert_type)
            || TextUtils.isEmpty(certInfo.indentity.user_uuid)
        ) {
            0
        } else {
            2
        }
    }

    private fun showCertDialog(status: Int) {
        // The sure button calls onSureClickListener, which checks the status again instead of
        // using the one this dialog was opened with.
        val dialog = AddDepositAlertDialog(this, ::onSureClickListener)
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setContentText(CertStatusTextUtils.getStatusText(this, status))
            .setCancelText("取消")
            .setSureText(
                if (status == 1) "前往开户"
                else "前往认证"
            )
    }

    private fun onSureClickListener(){
        // Status 0 opens the certification page and status 1 the wallet page. Any other value does
        // nothing.
        when (getCertStatus()) {
            0 -> {
                openCertificationPage()
            }
            1 -> {
                openAccountPage()
            }
        }
    }

    private fun showSafePwdInput() {
        val dialog = SafePwdInputDialog(this)
        dialog.setOnSureClickListener {
            // The typed password goes to the refund request. Success comes back through
            // refundSuccessLiveData, which opens the refund hint.
            requestRefund(dialog.getInputPwd())
        }
        dialog.setOnForgotClickListener {
            val bundle = Bundle()
            // pageFrom carries this page's route to the forgot-password page.
            bundle.putString("pageFrom", "/MineModule/DepositAccountActivity")
            openNewActivity("/MineModule/ForgotPasswordActivity", bundle)
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
    }

    private fun requestRefund(password: String){
        // Without a login, an empty id is sent.
        viewModel?.refund(UserUtils.getLoginInfo()?.id ?: "", password)
    }

    private fun showTradePwdSetDialog() {
        // Shown when account info reports that no wallet password is set.
        val dialog = CommonCenterDialog(this)
        dialog.setClickListeners(
            {},
            { openNewActivity("/MineModule/TradePwdManagerActivity") }
        )
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(dialog).show()
        dialog.setTitle("您还未设置账户安全密码，\n无法完成提现")
            .setCancelText("取消")
            .setSureText("去设置")
    }

    private fun openCertificationPage() {
        val info = UserUtils.getLoginInfo()
        val bundle = Bundle()
        // The user id fills the format placeholder of the certification URL. openAccountPage
        // builds the wallet URL the same way.
        val url = String.format(Constants.getCertificationUrl(), info?.id)
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun openAccountPage() {
        val info = UserUtils.getLoginInfo()
        val bundle = Bundle()
        val url = String.format(Constants.getWalletUrl(), info?.id)
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun openPayOrderPage(orderPay: OrderPayEntity) {
        val bundle = Bundle()
        // The order number and the goods id fill the order-detail URL, in that order.
        val url = String.format(Constants.getOrderDetailUrl(), orderPay.orderNumber, orderPay.goods_id)
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    override fun createBinding(): MineActivityDepositAccountBinding {
        return MineActivityDepositAccountBinding.inflate(layoutInflater)
    }

    fun getLayoutResId(): Int {
        return -1
    }

}
