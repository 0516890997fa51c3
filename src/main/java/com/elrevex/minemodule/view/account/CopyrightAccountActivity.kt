package com.elrevex.minemodule.view.account

import android.os.Bundle
import com.elrevex.minemodule.adapter.DepositDetailAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.account.CollectionAccountDialog
import com.elrevex.minemodule.dialog.account.SettleAccountsDialog
import com.elrevex.minemodule.entity.CopyrightGatherWayInfo
import com.elrevex.minemodule.entity.GatherInfo
import com.elrevex.minemodule.entity.ItemCopyrightTradePage
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.databinding.MineActivityCopyrightAccountBinding
import com.elrevex.minemodule.viewmodel.CopyrightAccountViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * Implements both refresh listeners so that setupRefreshLayout can register the activity itself on
 * the refresh layout.
 */
class CopyrightAccountActivity : BaseActivity<MineActivityCopyrightAccountBinding>(),
    OnLoadMoreListener,
    OnRefreshListener {

    // 适配器
    private var tradeAdapter: DepositDetailAdapter? = null
    /**
     * Added to the adapter as a header, so adapter positions are offset by headerLayoutCount. The
     * copy click and the insert notification both correct for this offset.
     */
    private var headerView: View? = null

    private var viewModel: CopyrightAccountViewModel? = null
    /**
     * The same list instance is handed to DepositDetailAdapter, so the observer mutates it in
     * place and then notifies the adapter.
     */
    private val tradeItems = arrayListOf<ItemCopyrightTradePage>()

    // 分页参数
    private var currentPage = 1
    /**
     * Sent with every loadTradeList request.
     */
    private var pageSize = 20
    /**
     * Holds lastPage from the latest trade-detail response and stays 0 until the first one
     * arrives.
     */
    private var totalPages = 0
    /**
     * True means the next trade-detail result replaces the list, and false means it is appended.
     * It starts true so the first load replaces.
     */
    private var isRefreshing = true

    /**
     * Decides whether a gather-way result opens the settle dialog and whether a saved account
     * leads on to it.
     */
    private var isSettling = false

    private var settleAccountsDialog: SettleAccountsDialog? = null
    private var collectionAccountDialog: CollectionAccountDialog? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments the page before requesting it. With page 1 shown, the request is for page 2.
        isRefreshing = false
        currentPage++
        loadTradeList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets to page 1 so the next result clears the old rows.
        isRefreshing = true
        currentPage = 1
        loadTradeList()
    }

    /**
     * 实名认证
     * false未认证,true已认证
     */
    private fun isCertified(): Boolean {
        val cI = viewModel?.getCertificationInfo()?.value
        // Counts as certified only when all three identity fields are non-empty. TextUtils.isEmpty
        // treats both null and "" as empty.
        return cI != null && !TextUtils.isEmpty(cI.indentity.cert_code)
                && !TextUtils.isEmpty(cI.indentity.cert_type)
                && !TextUtils.isEmpty(cI.indentity.real_name)
    }


    /**
     * 复制到粘贴板
     */
    private fun copyToClipboard(content: String) {
        // copyText reports success as a Boolean, which picks the toast text.
        val msg = if (copyText(this, content)) {
            "复制成功"
        } else {
            "复制失败"
        }
        ToastUtils.showToast(applicationContext, msg)
    }


    /**
     * 结束刷新
     */
    private fun finishLoading() {
        // Ends both animations, because this runs after either kind of load and after errors.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Load more is turned off once currentPage reaches totalPages (lastPage); with lastPage 5
        // that happens at page 5. Before any page arrives totalPages is 0, so an error on the first
        // load leaves load more off.
        if (currentPage >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * 下拉刷新
     */
    private fun setupRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load more starts off, and finishLoading turns it on once a response shows more pages.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.depositRecyclerView,this)
        tradeAdapter = DepositDetailAdapter(R.layout.mine_itemview_deposit_detail, tradeItems)
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = tradeAdapter

        // Inflated with no parent, then attached to the adapter as a header below.
        headerView = LayoutInflater.from(applicationContext).inflate(R.layout.mine_headview_deposit_account, null)
        headerView?.findViewById<TextView>(R.id.title)?.also {
            it.text = "交易流水"
        }
        headerView?.also {
            tradeAdapter?.addHeaderView(it)
        }
        tradeAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        // Keeps the header shown together with the empty view when there are no trades.
        tradeAdapter?.headerWithEmptyEnable = true
        mBinding.tvBalance.text = "￥0.0"
        // position counts the header. With one header, position 3 maps to tradeItems[2].
        tradeAdapter?.setOnItemCopyClick { position ->
            copyToClipboard(tradeItems[position - (tradeAdapter?.headerLayoutCount ?: 0)].orders_number)
        }
        mBinding.btnAddAccount.setOnClickListener {
            // Uncertified users get the prompt instead of a gather-way request.
            if (isCertified()) {
                isSettling = false
                loadGatherWayInfo()
            } else {
                showCertificationDialog()
            }
        }
        mBinding.btnPay.setOnClickListener {
            viewModel?.apply {
                // The balance pair holds the amount string first and the can-settle flag second.
                this.getBalance()?.value?.also {
                    val isCanSettle = it.second
                    try {
                        // A parse failure is only printed, and execution continues on to open the
                        // withdraw page.
                        val balance = ValueOf.toDouble(it.first)
                        // For example, "0.00" parses to 0.0, which shows the toast and returns.
                        if (balance <= 0 || !isCanSettle) {
                            ToastUtils.showToast(applicationContext, "暂无可结算金额！")
                            return@setOnClickListener
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    val bundle = Bundle()
                    // Passes the unparsed balance string on to the withdraw page.
                    bundle.putString("notExchangeRmb", it.first)
                    bundle.putString("type", "copyright")
                    openNewActivity("/MineModule/WithDrawActivity", bundle)
                }
            }

        }
        // Makes the loader non-cancelable. The observers are what hide it.
        getLoaderOrNull()?.apply {
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
        }
        setupRefreshLayout()
        return true
    }

    private fun loadGatherWayInfo() {
        // Returns silently when no user is logged in.
        val userInfo: LoginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadGatherWayInfo(userInfo.id)
    }

    /**
     * 提交收款信息
     */
    private fun submitCollectionAccount(
        isFirst: Boolean,
        holderName: String,
        accountNum: String,
        payeeName: String,
        bankSite: String
    ) {
        val currentResult = viewModel?.getGatherWayInfo()?.value
        val gathers = currentResult?.list ?: arrayListOf()
        // A null id means the account is created. Otherwise the first existing entry's id is sent,
        // so editing always targets gathers[0].
        val id = if (isFirst || gathers.size <= 0) {
            null
        } else {
            gathers[0].id
        }
        val userInfo: LoginInfo? = UserUtils.getLoginInfo()
        // Closes the dialog without submitting when the user has logged out.
        if (userInfo == null) {
            collectionAccountDialog?.dismiss()
            return
        }
        // Hidden again by the save observer or the error observer.
        getLoaderOrNull()?.show()
        viewModel?.submitGatherWay(userInfo.id, isFirst, holderName, accountNum, payeeName, bankSite, id)
    }

    /**
     * 提示实名认证
     */
    private fun showCertificationDialog() {
        val promptDialog = CommonPromptDialog(this)
        promptDialog.setPrimaryListener {
            openRealNameWebPage()
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(promptDialog)
            .show()

        // The texts are set on the same instance after show.
        promptDialog
            .setTitle("提示")
            .setContentText("请先完成实名认证！")
            .setPrimaryText("去实名")
    }

    /**
     * 打开实名认证
     */
    private fun openRealNameWebPage() {
        val userInfo: LoginInfo? = UserUtils.getLoginInfo()
        val bundle = Bundle()
        // The certification URL is used as a format string with the user id filled in.
        bundle.putString("webUrl", String.format(Constants.getCertificationUrl(), userInfo?.id))
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * 显示收款信息
     */
    private fun showCollectionAccountDialog(result: CopyrightGatherWayInfo?) {
        // Decides both the dialog title and, in submitCollectionAccount, whether the id sent is
        // null.
        val isFirst = result == null || result.list.size == 0
        collectionAccountDialog = CollectionAccountDialog(this)
        collectionAccountDialog?.setSureClickListener { holderName, accountNum, payeeName, bankSite ->
            submitCollectionAccount(isFirst, holderName, accountNum, payeeName, bankSite)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(collectionAccountDialog)
            .show()

        // Only the first entry is used to prefill the fields.
        val gatherInfo: GatherInfo? = if (result == null || result.list.size <= 0) {
            null
        } else {
            result?.list?.get(0)
        }

        collectionAccountDialog?.apply {
            setTitle(if (isFirst) {
                "添加收款信息"
            } else {
                "编辑收款信息"

            })
                ?.setHolderName(viewModel?.getCertificationInfo()?.value?.indentity?.real_name ?: "")
                ?.setAccountNum(gatherInfo?.bank_number ?: "")
                ?.setPayeeName(gatherInfo?.opening_bank ?: "")
                ?.setBankSite(gatherInfo?.bank_branch ?: "")
        }
    }



    override fun initData() {
        viewModel = ViewModelProvider(this).get(CopyrightAccountViewModel::class.java)
        viewModel?.apply {
            // The error path undoes every pending state: it hides the loader, ends the refresh
            // animations and closes the collection dialog.
            this.getErrorMessage()?.observe(this@CopyrightAccountActivity, {
                getLoaderOrNull()?.hide()
                ToastUtils.showToast(applicationContext, it)
                finishLoading()
                collectionAccountDialog?.dismiss()
            })
            this.getTradeDetail()?.observe(this@CopyrightAccountActivity, {
                if (isRefreshing) {
                    tradeItems.clear()
                }
                tradeItems.addAll(it.page.list)
                totalPages = it.page.lastPage
                if (isRefreshing) {
                    tradeAdapter?.notifyDataSetChanged()
                    // Scrolls to the top only when the adapter has rows to scroll to.
                    if ((tradeAdapter?.itemCount ?: 0) > 0) {
                        mBinding.depositRecyclerView.smoothScrollToPosition(0)
                    }

                } else {
                    // The start index is the old data size plus the header count. With 40 items
                    // after adding 20 and one header, it is 40 - 20 + 1 = 21, for a count of 20.
                    tradeAdapter?.notifyItemRangeInserted(tradeItems.size - it.page.list.size + (tradeAdapter?.headerLayoutCount ?: 0), it.page.list.size)
                }
                finishLoading()
            })
            this.getBalance()?.observe(this@CopyrightAccountActivity, {
                mBinding.tvBalance.text = "￥${it.first}"
            })
            this.getGatherWayInfo()?.observe(this@CopyrightAccountActivity, {
                // The settle dialog needs at least one account. An empty list falls through to the
                // collection dialog, so the user adds one first.
                if (isSettling && it.list.size > 0) {
                    showSettleAccountsDialog(it)
                } else {
                    showCollectionAccountDialog(it)
                }
            })

            this.getSaveGatherWayInfo()?.observe(this@CopyrightAccountActivity, {
                getLoaderOrNull()?.hide()
                collectionAccountDialog?.dismiss()
                if (isSettling) {
                    showSettleAccountsDialog(CopyrightGatherWayInfo(it.flag, arrayListOf(it.info)))
                }
            })

            this.getCertificationInfo()?.observe(this@CopyrightAccountActivity, {
                getLoaderOrNull()?.hide()
                // The pay button appears only after certification info has arrived.
                mBinding.btnPay.visibility = View.VISIBLE
            })

            this.getSettleSuccess()?.observe(this@CopyrightAccountActivity, {
                showSettlePromptDialog()
            })
        }
    }

    private fun showSettlePromptDialog() {
        val commonPromptDialog = CommonPromptDialog(this)
        // When the prompt closes, page 1 of the trades and the balance are reloaded, unless the
        // user has logged out.
        commonPromptDialog.dismissWith {
            if (UserUtils.getLoginInfo() == null) {
                return@dismissWith
            }
            isRefreshing = true
            currentPage = 1
            loadTradeList()
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(commonPromptDialog)
            .show()
        commonPromptDialog.setTitle("提示")
            .setContentText("结算金额将在1-3个工作日内汇款至您指定的收款账户，请您关注收款账户资金变化。")
            .setContentTextSize(15.0f)
            .setPrimaryText("我知道了")
    }

    /**
     * 显示结算金额弹窗
     */
    private fun showSettleAccountsDialog(result: CopyrightGatherWayInfo?) {
        // A new dialog is built on every call and replaces the field.
        settleAccountsDialog = SettleAccountsDialog(this)
        settleAccountsDialog?.setClickListeners(
            onAllMoneyClickListener = {
                val num = viewModel?.getBalance()?.value?.first ?: ""
                settleAccountsDialog?.setNum(num)
            },
            onSureClickListener = {
                settleAccountsDialog?.dismiss()
                val index = 0
                val ids = result?.list
                val id = if (ids.isNullOrEmpty())"" else ids[index].id
                viewModel?.settle(
                    UserUtils.getLoginInfo()?.id ?: "",
                    (settleAccountsDialog?.getInputNum() ?: 0.0).toString(),
                    id
                )
            }
        ) {
            // The trailing lambda switches to editing the collection account and closes the settle
            // dialog.
            showCollectionAccountDialog(result)
            settleAccountsDialog?.dismiss()
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(settleAccountsDialog)
            .show()
        // Labels are set only when at least one account exists.
        if (result != null && !result.list.isNullOrEmpty() && result.list.size >= 1) {
            val bankNumber = result.list[0].bank_number
            // Keeps the last four characters. "12345678" becomes "5678", shown as "（5678）".
            // Numbers of four or fewer characters show "（）".
            val ending = if (TextUtils.isEmpty(bankNumber) || bankNumber.length <= 4) "" else bankNumber.substring(bankNumber.length - 4)
            settleAccountsDialog?.setTopText(result.list[0].opening_bank)
            settleAccountsDialog?.setBottomText("（$ending）")
        }



    }

    override fun onResume() {
        super.onResume()
        // Every resume re-queries certification and restarts the trade list at page 1, which also
        // refreshes the balance.
        loadCertificationInfo()
        isRefreshing = true
        currentPage = 1
        loadTradeList()
    }

    /**
     * 查询实名认证信息
     */
    private fun loadCertificationInfo() {
        val userInfo: LoginInfo? = UserUtils.getLoginInfo()
        if (userInfo == null) {
            return
        }
        getLoaderOrNull()?.show()
        viewModel?.loadCertification(userInfo.id)
    }

    /**
     * 查询账户信息
     */
    private fun loadTradeList() {
        val userInfo: LoginInfo? = UserUtils.getLoginInfo()
        // Returns without any request when no user is logged in.
        if (userInfo == null) {
            return
        }
        // The balance is reloaded with every page request, so it stays current on refresh and on
        // load more.
        viewModel?.loadTradeList(userInfo.id, currentPage, pageSize)
        viewModel?.loadBalance(userInfo.id)
    }

    override fun createBinding(): MineActivityCopyrightAccountBinding {
        return MineActivityCopyrightAccountBinding.inflate(layoutInflater)
    }

    // 使用 ViewBinding，不通过布局 id 设置内容
    fun getLayoutId(): Int {
        return -1
    }
}
