/*
 * Shows the promotion (resale) income account: the usable and accumulated balance, a paged list of
 * deal income entries, and entry points to withdrawal, withdrawal details, payout account editing
 * and WeChat binding. Requests go through SpreadAccountViewModel, and the observers registered in
 * initData react to its LiveData streams by updating views, filling the list or opening dialogs.
 * The paging fields pageIndex, totalPageCount and isRefresh are shared between the request methods
 * and the income observer, so callers set isRefresh and pageIndex before calling requestData.
 * onResume reloads certification info and the first page every time the screen comes back.
 */
package com.elrevex.oldprojectmodule.view.income.spread

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorActivitySpreadAccountBinding
import com.elrevex.oldprojectmodule.entity.ArtistDealIncomeEntity
import com.elrevex.oldprojectmodule.entity.CopyrightGatherWayInfo
import com.elrevex.oldprojectmodule.entity.GatherInfo
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.WeChatInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * Implements the SmartRefreshLayout refresh and load-more listeners, so the layout calls onRefresh
 * and onLoadMore here.
 */
class SpreadAccountActivity : BaseActivity<CreatorActivitySpreadAccountBinding>(),
    OnRefreshListener, OnLoadMoreListener {


    override fun statusBarColor(): Int {
        return -1
    }

    override fun viewBinding() =
        CreatorActivitySpreadAccountBinding.inflate(layoutInflater)

    private var viewModel: SpreadAccountViewModel? = null
    private var adapter: SpreadAccountNewAdapter? = null
    private var headView: View? = null
    /**
     * The adapter holds this same list by reference. Observers change it in place and then notify
     * the adapter, so it must not be replaced with a new list.
     */
    private var dataList: ArrayList<ArtistDealIncomeEntity> = arrayListOf()
    /**
     * One-based number of the last page loaded into dataList.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Comes from the server's totalPage and stays 0 until the first income response arrives.
     */
    private var totalPageCount = 0
    /**
     * Tells the income observer whether the next response replaces the list (true) or is appended
     * to it (false).
     */
    private var isRefresh = true
    private var mCollectionAccountDialog: CollectionAccountDialog? = null
    private var mSettleAccountsDialog: SettleAccountsDialog? = null
    /**
     * When true, gather-way responses open the settle dialog instead of the edit dialog, and a
     * saved account reopens the settle dialog.
     */
    private var isWithdrawalOperate = false
    /**
     * Created on the first bind tap and then reused.
     */
    private var platform: IPlatform? = null

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.titleBackBtn.setOnClickListener { finish() }

        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        adapter = SpreadAccountNewAdapter(
            R.layout.creator_item_speed_account,
            dataList
        )
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter

        // The empty view is inflated without a parent. headerWithEmptyEnable lets a header show
        // together with the empty view.
        val inflate = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        inflate.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes).text =
            "您可通过转让您持有的频道PASS\n从而获得推广收益哦！"
        adapter?.setEmptyView(inflate)
        adapter?.headerWithEmptyEnable = true

        // Placeholder balance until accountTotalAmountInfoObs delivers the real totals.
        var depositNum = "￥0.0"


        mBinding.tvDepositNum.text = depositNum

        adapter?.registerItemCopyClickListener { position ->
            val orderNum = dataList[position - (adapter?.headerLayoutCount ?: 0)].orderNumber ?: ""
            copyToClipBoard(orderNum)
        }

        mBinding.btnManager.paint?.run {
            // Assigning flags replaces all existing paint flags, so anti-aliasing is set again on
            // the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true//抗锯齿
        }

        mBinding.btnManager.setOnClickListener {
            openNewActivity("/OldProjectModule/CreatorIncomeAccountWithdrawDetailActivity")
        }

        mBinding.btnPay.setOnClickListener {
            // Uses the last cached totals, so the tap does nothing until they have loaded. A zero
            // or negative amount stops with a toast, while a parse failure is only printed and
            // navigation goes on with the raw string.
            val value = viewModel?.accountTotalAmountInfoObs()?.value
            if (value != null) {
                try {
                    if (ValueOf.toDouble(value.resaleUsable) <= 0.0) {
                        ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                        return@setOnClickListener
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val bundle = Bundle().apply {
                    putString("notExchangeRmb", value.resaleUsable)
                    putString("type", "resale")
                }
                openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
            }
        }

        // The loading dialog cannot be dismissed by the user; it is hidden by the error, edit and
        // certification observers.
        loadingView?.setCanceledOnTouchOutside(false)
        loadingView?.setCancelable(false)

        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SpreadAccountViewModel::class.java)

        // Every failure hides the loader, stops both refresh spinners and closes the account edit
        // dialog.
        viewModel?.errorMsg()?.observe(this) {
            loadingView?.hide()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
            mCollectionAccountDialog?.dismiss()
        }

        viewModel?.depositTradeInfoObs()?.observe(this) {

        }

        viewModel?.artistDealIncomeObs()?.observe(this) {
            // On refresh the list is cleared and redrawn, and it scrolls to the top when the
            // adapter has items. On load-more only the new rows are inserted: with 20 rows already
            // loaded and 20 arriving, the size becomes 40 and insertion starts at 40 - 20 +
            // headerLayoutCount.
            if (isRefresh) {
                dataList.clear()
            }
            dataList.addAll(it.data ?: arrayListOf())

            // A null totalPage becomes 0, which disables load-more in finishRefreshAndLoadMore.
            totalPageCount = it.totalPage ?: 0

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.depositRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                adapter?.notifyItemRangeInserted(
                    dataList.size - (it.data?.size ?: 0) + (adapter?.headerLayoutCount ?: 0),
                    it.data?.size ?: 0
                )
                // Advancing only here keeps pageIndex equal to the last page that actually
                // arrived.
                pageIndex++
            }
            finishRefreshAndLoadMore()
        }

        viewModel?.depositInfoObs()?.observe(this) {
        }

        viewModel?.gatherWayInfoObs()?.observe(this) {
            // With withdrawal in progress and at least one saved account, the settle dialog opens;
            // otherwise the add/edit dialog opens with whatever info came back.
            if (isWithdrawalOperate && it.list.size > 0) {
                showSettleAccountsDialog(it)
            } else {
                showCollectionAccountInfoDialog(it)
            }
        }

        //添加，编辑提现账户信息
        viewModel?.editGatherWayObs()?.observe(this) {
            loadingView?.hide()
            mCollectionAccountDialog?.dismiss()
            if (isWithdrawalOperate) {
                showSettleAccountsDialog(CopyrightGatherWayInfo(it.flag, arrayListOf(it.info)))
            }
        }

        //获取到实名认证信息
        viewModel?.userCertificationInfo()?.observe(this) {
            loadingView?.hide()
            // The withdraw button is only revealed once certification info has arrived.
            mBinding.btnPay.visibility = View.VISIBLE
        }

        //用户提现成功
        viewModel?.withDrawObs()?.observe(this) {
            // Closing this dialog refreshes the account (see showFirstRefundDialog).
            showFirstRefundDialog()
        }

        //检查是否绑定微信
        viewModel?.isBindWeChat()?.observe(this) {
            // Comparing with true treats a null result as not bound.
            if (it == true) {
                //执行提现操作
                withDrawOperate()
            } else {
                showBindWechatDialog()
            }
        }

        //绑定微信成功
        viewModel?.bindWeChatObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "绑定成功！")
        }

        viewModel?.accountTotalAmountInfoObs()?.observe(this) {
            // Amount strings are shown as returned, without formatting.
            mBinding.tvDepositNum.text = "￥${it.resaleUsable}"
            mBinding.tvTotalIncome.text = "￥${it.resaleUsableAccumulate}"
        }
    }


    /**
     * Runs on first display and on every return, for example from WithDrawActivity, so the balance
     * and list reflect withdrawals made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        requestAuthenticationInfo()
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The next page is requested, but the page number advances only once that page arrives,
        // and onRefresh/onResume reset it to 1.
        pageIndex++
        requestData()
        pageIndex--
    }

    private fun requestData() {
        // Without a logged-in user nothing is requested. The account info and totals are fetched
        // again with every page, and only the income list uses pageIndex.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.getCopyrightAccountInfo(userLoginInfo.id)
        viewModel?.getAccountTotalAmountInfo(userLoginInfo.id)
        viewModel?.getArtistDealIncomeList(pageIndex)

    }

    //获取实名信息
    private fun requestAuthenticationInfo() {
        val userLoginInfo = getUserLoginInfo() ?: return
        // Hidden again by the userCertificationInfo or errorMsg observer.
        loadingView?.show()
        viewModel?.requestAuthenticationInfo(userLoginInfo.id)
    }

    private fun requestGatherWayInfo() {
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.getCurrentAccountGatherInfo(userLoginInfo.id)
    }

    /**
     * @param isAdd:保存为添加操作
     */
    private fun saveGatherWayInfo(
        isAdd: Boolean,
        name: String,
        cardNum: String,
        bankCreator: String,
        bankSite: String
    ) {
        // Uses the accounts from the last gather-way response. Editing reuses the first account's
        // id, while adding, or an empty list, sends a null id so a new record is created.
        val gatherWayInfoList =
            viewModel?.gatherWayInfoObs()?.value?.list ?: arrayListOf<GatherInfo>()

        val id =
            if (!isAdd && gatherWayInfoList.size > 0) {
                gatherWayInfoList[0].id
            } else null
        val userLoginInfo = getUserLoginInfo()
        // Without a logged-in user the dialog is closed and nothing is saved.
        if (userLoginInfo == null) {
            mCollectionAccountDialog?.dismiss()
            return
        }
        loadingView?.show()
        viewModel?.editGatherWay(
            userLoginInfo.id,
            isAdd, name, cardNum, bankCreator, bankSite, id
        )

    }


    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first income response enables it through
        // finishRefreshAndLoadMore.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Load-more is turned off once pageIndex reaches totalPageCount. For example, with
        // totalPage 3 it stops at pageIndex 3. With totalPageCount 0 (no page yet, or a null
        // totalPage), 1 >= 0 turns it off.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun copyToClipBoard(str: String) {
        // The fully qualified name calls the top-level utility instead of this method recursing
        // into itself.
        val result = com.valmelio.resourcelib.utils.copyToClipBoard(this, str)
        val tips = if (result) "复制成功" else "复制失败"
        ToastUtils.showToast(applicationContext, tips)
    }

    private fun showCollectionAccountInfoDialog(gatherWayInfo: CopyrightGatherWayInfo? = null) {
        // A null or empty account list means the dialog adds a new account; otherwise it edits the
        // first one.
        val isAddOperate = gatherWayInfo == null || gatherWayInfo.list.size == 0
        mCollectionAccountDialog = CollectionAccountDialog(this)
        mCollectionAccountDialog?.registerSureClickListener { name, cardNum, bankCreator, bankSite ->
            saveGatherWayInfo(isAddOperate, name, cardNum, bankCreator, bankSite)
        }


        // The dialog is shown first and filled afterwards. The name comes from certification info,
        // and the card fields come from the first saved account or stay blank.
        XPopup.Builder(this).isViewMode(true)
            .asCustom(mCollectionAccountDialog)
            .show()

        val gatherInfo : GatherInfo? =
            if (gatherWayInfo != null && gatherWayInfo.list.size > 0) {
                gatherWayInfo.list[0]
            } else {
                null
            }
        mCollectionAccountDialog
            ?.title(if (isAddOperate) "添加收款信息" else "编辑收款信息")
            ?.personName(viewModel?.userCertificationInfo()?.value?.indentity?.real_name ?: "")
            ?.cardNum(gatherInfo?.bank_number?:"")
            ?.bankCreator(gatherInfo?.opening_bank?:"")
            ?.bankSite(gatherInfo?.bank_branch?:"")

    }

    /**
     * Builds the withdrawal confirmation dialog with three callbacks: confirm, withdraw-all and
     * modify. Modify hands the same account info to the edit dialog.
     */
    private fun showSettleAccountsDialog(gatherWayInfo: CopyrightGatherWayInfo? = null) {
        mSettleAccountsDialog = SettleAccountsDialog(this)
        mSettleAccountsDialog?.registerListener(
            {
                //点击确认
                mSettleAccountsDialog?.dismiss()
                gatherWayInfo?.list?.let {
                    if (it.size == 0) return@registerListener

                }
                gatherWayInfo?.list?.get(0)?.id
            },
            {
                //点击全部提现按钮
                val num = viewModel?.depositInfoObs()?.value?.first ?: ""
                mSettleAccountsDialog?.setNum(num)
            },
            {
                //点击修改按钮
                showCollectionAccountInfoDialog(gatherWayInfo)
                mSettleAccountsDialog?.dismiss()
            }
        )

        XPopup.Builder(this).isViewMode(true)
            .asCustom(mSettleAccountsDialog)
            .show()

        gatherWayInfo?.apply {
            // With no accounts the dialog stays without bank details.
            if (list == null || list!!.size < 1) return
            var wayNum: String = list!![0].bank_number ?: ""
            // Keeps only the last four digits: "6222000012345678" shows as "（5678）". Numbers of
            // four or fewer characters show as "（）".
            if (!TextUtils.isEmpty(wayNum) && wayNum.length > 4) {
                wayNum = wayNum.substring(wayNum.length - 4)
            } else {
                wayNum = ""
            }
            mSettleAccountsDialog?.gatherWayInfo(list!![0].opening_bank)
            mSettleAccountsDialog?.gatherWayLastNum("（$wayNum）")
        }

    }

    private fun showFirstRefundDialog() {
        val dialog = CommonPromptDialog(this)
        // Runs after the dialog closes, resetting to page 1 and reloading the balance and list.
        dialog.dismissWith {
            //提现成功之后刷新账户信息
            val userLoginInfo = getUserLoginInfo() ?: return@dismissWith
            isRefresh = true
            pageIndex = 1
            requestData()
        }
        XPopup.Builder(this).isViewMode(true)
            .asCustom(dialog)
            .show()

        dialog.title("提示")
            .content("您的资金将提现至微信零钱，\n请注意查收")
            .contentTextSize(15f)
            .btnLabel("我知道了")
    }

    private fun checkUserIsCer(): Boolean {
        val value = viewModel?.userCertificationInfo()?.value
        // The user counts as certified only when cert_code, cert_type and real_name are all
        // non-empty.
        return value != null && !TextUtils.isEmpty(value.indentity?.cert_code)
                && !TextUtils.isEmpty(value.indentity?.cert_type)
                && !TextUtils.isEmpty(value.indentity?.real_name)
    }

    private fun openSecurityPage() {
        val userLoginInfo = getUserLoginInfo()
        val bundle = Bundle().apply {
            // The user id is formatted into the ACCOUNT_SECURITY template to build the web page
            // address.
            val url = String.format(Constants.ACCOUNT_SECURITY, userLoginInfo?.id)
            putString("webUrl", url)
        }
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun showCerDialog() {
        val dialog = CommonPromptDialog(this)
        dialog.registerOnSureClickListener {
            openSecurityPage()
        }
        XPopup.Builder(this).isViewMode(true)
            .asCustom(dialog)
            .show()

        dialog.title("提示")
            .content("请先完成实名认证！")
            .btnLabel("去实名")
    }



    private fun withDrawOperate() {
        // The pair holds the withdrawable amount first and an allowed flag second. A missing pair,
        // an empty amount or the exact string "0" stops with a toast, and so does a false flag.
        val depositInfoResult = viewModel?.depositInfoObs()?.value
        //第一个参数是可提现金额，第二个参数是是否可提现
        if (depositInfoResult == null) {
            ToastUtils.showToast(applicationContext, "当前账户无可提现金额！")
            return
        }

        if (TextUtils.isEmpty(depositInfoResult.first) || "0" == depositInfoResult.first) {
            ToastUtils.showToast(applicationContext, "当前账户无可提现金额！")
            return
        }

        if (!depositInfoResult.second) {
            ToastUtils.showToast(applicationContext, "当前账户暂不可体现！")
            return
        }

        // Success arrives through withDrawObs, which opens the refund prompt.
        viewModel?.withDraw(getUserLoginInfo()?.id ?: "", depositInfoResult.first)
    }



    private fun showBindWechatDialog() {
        val dialog = CommonPromptDialog(this)
        XPopup.Builder(this).isViewMode(true)
            .asCustom(dialog)
            .show()

        dialog.title("提示")
            .content("推广账户提现将以微信零钱形式到账，请先绑定您的收款微信")
            .contentTextSize(15f)
            .btnLabel("去绑定")
        // The listener is registered after the dialog is shown. Each tap starts WeChat login, and
        // the result goes to bindWeChatListener.
        dialog.registerOnSureClickListener {
            // A WeChat instance already created is reused, so its listener and lifecycle observer
            // are attached only once.
            if (platform == null || platform !is WeChat) {
                platform = WeChat()
                    .initData(this@SpreadAccountActivity.application)
                    .observe(this@SpreadAccountActivity)
                    .setPlatFormActionListener(bindWeChatListener)
            }
            platform?.login()
        }
    }

    /**
     * Only WeChatInfo responses continue to binding; errors and cancellation are just shown as
     * toasts.
     */
    private val bindWeChatListener = object : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                authByWeChat(resp)
            }
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }

    }

    private fun authByWeChat(resp: WeChatInfo) {
        // Sends the user's id, access token and phone number with the WeChat unionid and openid.
        // The result comes back through bindWeChatObs.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.bindWechat(
            userLoginInfo.id,
            userLoginInfo.tokens.access_token,
            userLoginInfo.phonenumber,
            resp.unionid,
            resp.openid
        )
    }


}
