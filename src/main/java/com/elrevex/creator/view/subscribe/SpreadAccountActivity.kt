/*
 * Shows a promotion earnings account: the usable and accumulated balance, a paged list of income
 * records, and dialogs for entering a collection account, settling, binding WeChat and
 * withdrawing. Every request goes out through SpreadAccountViewModel, and every result comes back
 * through the LiveData observers registered in initData. The view model must therefore exist
 * before any load helper runs; otherwise the nullable calls are silently skipped. Paging is shared
 * state: the request side sets isRefreshing and pageNum, and the incomeData observer reads them to
 * decide whether to replace or append rows and when to advance the page. Each gatherWayInfo result
 * opens either the settlement dialog or the collection-account dialog, and a saved account leads
 * straight into settlement.
 */
package com.elrevex.creator.view.subscribe

import com.elrevex.resourcelib.utils.message.navigateTo
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.creator.dialog.CollectionAccountDialog
import com.elrevex.creator.dialog.SettleAccountsDialog
import com.elrevex.creator.entity.ArtistDealIncomeEntity
import com.elrevex.creator.entity.CopyrightGatherWayInfo
import com.elrevex.creator.entity.GatherInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.creator.R as CreatorR

import adapters.SpeedAccountAdapter

import viewmodel.SpreadAccountViewModel

import am.a_2

import pm.e_2
import pm.g_2

import nm.f_2

import com.valmelio.commonlibrary.utils.ToastUtils

import mBinding.ActivitySpreadAccountBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SpreadAccountActivity : BaseActivity<ActivitySpreadAccountBinding>(), g_2,
    e_2 {

    private var adapter: SpeedAccountAdapter? = null
    private var viewModel: SpreadAccountViewModel? = null
    /**
     * Page count reported by incomeData. It is 0 until the first page arrives.
     */
    private var totalPage = 0

    //是否有收款信息
    private var hasGatherInfo = false

    private var settleDialog: SettleAccountsDialog? = null
    private var collectionDialog: CollectionAccountDialog? = null
    private var platform: IPlatform? = null
    /**
     * Rows shown by the adapter. It is handed to the adapter in initView and mutated by the
     * incomeData observer, which then notifies the adapter.
     */
    private val incomeList = ArrayList<ArtistDealIncomeEntity>()

    /**
     * Number of pages already received. The incomeData observer bumps it after appending a page,
     * so a request for the next page sends pageNum + 1.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * When true, the next incomeData result replaces incomeList and scrolls to the top. When
     * false, the result is appended and pageNum advances.
     */
    private var isRefreshing = true

    override fun createBinding(): ActivitySpreadAccountBinding =
        ActivitySpreadAccountBinding.inflate(layoutInflater)


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        viewModel = ViewModelProvider(this)[SpreadAccountViewModel::class.java]
        // A failure ends any pending load: the loading dialog is hidden, the paging controls are
        // updated with pageNum unchanged, and an open collection dialog is closed.
        viewModel?.errorMessage?.observe(this) {
            loadingDialog?.hide()
            ToastUtils.showToast(applicationContext, it)
            updateLoadMoreState()
            collectionDialog?.dismiss()
        }

        viewModel?.tradePage?.observe(this) {

        }

        viewModel?.incomeData?.observe(this) {
            // The clear and addAll run before updateLoadMoreState below, so it sees both the new
            // rows and the new totalPage. A null data list appends nothing.
            if (isRefreshing) incomeList.clear()
            incomeList.addAll(it.data ?: ArrayList())
            totalPage = it.totalPage ?: 0
            if (isRefreshing) {
                adapter?.notifyDataSetChanged()
                //滚动到顶部
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.depositRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                // The start index counts header rows ahead of the old rows. With 20 old rows, 20
                // new rows and one header, incomeList.size is 40, so the range starts at 40 - 20 +
                // 1 = 21 with a count of 20.
                adapter?.notifyItemRangeInserted(
                    incomeList.size - (it.data?.size ?: 0) + (adapter?.headerLayoutCount ?: 0),
                    it.data?.size ?: 0
                )
                // Only appended pages advance pageNum; a refresh leaves it at the 1 set by the
                // caller.
                pageNum++
            }

            updateLoadMoreState()
        }

        viewModel?.accountState?.observe(this) {

        }

        // A non-empty list means an account exists, so settlement is offered; an empty list opens
        // the collection dialog in add mode. This fires after every loadIncomeList call, so each
        // refresh reopens one of these dialogs whenever the view model posts a value.
        viewModel?.gatherWayInfo?.observe(this) {
            hasGatherInfo = it.list.size > 0
            if (hasGatherInfo && it.list.size > 0) {
                //弹结算信息框
                showSettleAccountsDialog(it)
            } else {
                //弹收款信息框
                showCollectionAccountInfoDialog(it)
            }
        }

        // A successful save wraps the single returned entry as a one-item list, so the settlement
        // dialog can show its bank name and last four digits.
        viewModel?.saveGatherWayResult?.observe(this) {
            loadingDialog?.hide()
            collectionDialog?.dismiss()
            hasGatherInfo = true
            if (hasGatherInfo) {
                showSettleAccountsDialog(
                    CopyrightGatherWayInfo(
                        it.flag,
                        arrayListOf(it.info)
                    )
                )
            }
        }
        // The withdraw button stays hidden until certification data arrives. This observer also
        // hides the loading dialog that loadTotalAmount opens.
        viewModel?.certificationInfo?.observe(this) {
            loadingDialog?.hide()
            mBinding.btnPay.visibility = View.VISIBLE
        }

        viewModel?.withdrawSuccess?.observe(this) {
            showWithdrawSuccessDialog()
        }

        // Only a true result goes on to withdraw(); false asks the user to bind WeChat first.
        viewModel?.canWithdraw?.observe(this) {
            if (it) {
                withdraw()
            } else {
                showBindWechatDialog()
            }
        }

        viewModel?.bindSuccess?.observe(this) {
            ToastUtils.showToast(applicationContext, "绑定成功！")
        }

        // resale_usable is also the value that onWithdrawClick checks and forwards.
        viewModel?.totalAmount?.observe(this) {
            mBinding.totalAmountText.text = "￥${it.resale_usable}"
            mBinding.totalAccumulateText.text = "￥${it.resale_usable_accumulate}"
        }
    }

    override fun initView(): Boolean {
        mBinding.backButton.setOnClickListener { onBackClick(it) }
        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        adapter =
            SpeedAccountAdapter(CreatorR.layout.creator_item_speed_account, incomeList)
        val layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.layoutManager = layoutManager
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView = View.inflate(applicationContext, R.layout.common_empty_layout, null)
        val textView: TextView = emptyView.findViewById(R.id.emptyPageDes)
        textView.text = "您可通过转让您持有的频道PASS\n从而获得推广收益哦！"
        adapter?.setEmptyView(emptyView)
        adapter?.setHeaderWithEmptyEnable(true)

        mBinding.totalAmountText.text = "￥0.0"

        // The callback position counts header rows, so headerLayoutCount is subtracted to index
        // incomeList. For example, position 3 with one header reads incomeList[2]. A null order
        // number copies an empty string.
        adapter?.setOnCopyClickListener {
            val orderId =
                incomeList[it - (adapter?.headerLayoutCount ?: 0)].orderNumber
            copyText(orderId ?: "")
        }

        // Assigning flags replaces every existing paint flag with the underline flag, so
        // anti-aliasing has to be switched back on afterwards.
        val paint: TextPaint? = mBinding.detailText.paint
        paint?.apply {
            //设置画笔相关属性
            //设置下划线
            flags = Paint.UNDERLINE_TEXT_FLAG
            //设置抗锯齿
            //设置消除文字锯齿
            isAntiAlias = true
        }
        mBinding.detailText.setOnClickListener { onDetailClick(it) }
        mBinding.btnPay.setOnClickListener { onWithdrawClick(it) }

        // The user cannot dismiss the loading dialog; it closes only when an observer hides it
        // after a result or an error.
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(false)
        initRefreshLayout()
        return true
    }

    override fun getTitleBarLayoutId(): Int = -1

    /**
     * Reloads the balance and the first income page on every resume. Paging is reset so the list
     * is replaced rather than appended.
     */
    override fun onResume() {
        super.onResume()

        loadTotalAmount()
        isRefreshing = true
        pageNum = 1
        loadIncomeList()
    }

    /**
     * Performs the same paging reset and first-page load as onResume, without reloading the
     * balance.
     */
    override fun k(refreshLayout: f_2) {
        isRefreshing = true
        pageNum = 1
        loadIncomeList()

    }

    /**
     * Load-more: the next page is requested and rows are appended instead of replacing the list.
     * pageNum advances only when that page arrives.
     */
    override fun E(refreshLayout: f_2) {
        isRefreshing = false
        // loadIncome receives pageNum + 1, and the decrement right after restores the
        // received-page count. The incomeData observer adds the one back once rows arrive. If the
        // request fails, pageNum is unchanged, so the same page is requested next time.
        pageNum++
        loadIncomeList()
        pageNum--
    }

    private fun loadTotalAmount() {
        val userInfo = UserUtils.getLoginInfo() ?: return
        loadingDialog?.show()
        viewModel?.loadTotalAmount(userInfo.id)

    }

    /**
     * Besides the income page, this also reloads the collection account and certification, so
     * every call retriggers the gatherWayInfo and certificationInfo observers. Nothing is
     * requested without a logged-in user.
     */
    private fun loadIncomeList() {
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadGatherWayInfo(userInfo.id)
        viewModel?.loadCertification(userInfo.id)
        viewModel?.loadIncome(pageNum)
    }

    /**
     * pageNum here counts pages already received. With totalPage 3, pageNum is 2 after the second
     * page, and the last-page branch is taken once the third page arrives and pageNum becomes 3. A
     * totalPage of 0 also takes that branch.
     */
    private fun updateLoadMoreState() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()
        //已是最后一页时禁用加载更多
        if (pageNum >= totalPage) {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.G(true)
        }
    }

    /**
     * Registers this activity, which implements g_2 and e_2 through k and E.
     */
    private fun initRefreshLayout() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
    }


    /**
     * The dialog opens in add mode when there is no account entry, and the listener captures that
     * choice at creation. Only the first entry prefills the fields. The name label comes from
     * certification data and is empty if that has not loaded.
     */
    private fun showCollectionAccountInfoDialog(
        accountInfo: CopyrightGatherWayInfo?
    ) {
        val isAdd: Boolean = accountInfo == null || accountInfo.list.size == 0
        collectionDialog = CollectionAccountDialog(this)
        collectionDialog?.setOnSureClickListener { name, cardNum, bankCreator, bankSite ->
            submitCollectionAccount(
                isAdd, name, cardNum, bankCreator, bankSite
            )
        }
        val popup = a_2.a_3(this)
            .p(true)
            .a(collectionDialog)
        popup.show()
        val info: GatherInfo? =
            if (accountInfo != null && accountInfo.list.size > 0) accountInfo.list[0] else null
        collectionDialog?.setTitle(
            if (isAdd) "添加收款信息"
            else "编辑收款信息"
        )
            ?.setNameLabel(viewModel?.certificationInfo?.value?.indentity?.real_name ?: "")
            ?.setAccountNumber(info?.bank_number ?: "")
            ?.setAccountName(info?.opening_bank ?: "")
            ?.setSite(info?.bank_branch ?: "")
    }

    /**
     * The three callbacks are passed in order. The first only dismisses, the second fills the
     * amount from accountState, and the third switches to the collection dialog to edit the same
     * account.
     */
    private fun showSettleAccountsDialog(
        info: CopyrightGatherWayInfo?
    ) {
        settleDialog = SettleAccountsDialog(this)
        settleDialog?.setOnClickListeners({
            settleDialog?.dismiss()

            val gatherInfoId: String? =
                if (info?.list.isNullOrEmpty()) null else info?.list!![0].id
        }, {
            // accountState.first is the amount string; an unloaded state gives an empty amount.
            val amountPair = viewModel?.accountState?.value
            val amountString = amountPair?.first ?: ""
            settleDialog?.setNum(amountString)
        }, {
            showCollectionAccountInfoDialog(info)
            settleDialog?.dismiss()
        })

        val popup = a_2.a_3(this)
            .p(true)
            .a(settleDialog)
        popup.show()

        // bankNum holds the last four characters of the bank number. For example,
        // "6222000012345678" gives "5678", shown as "（5678）". Numbers of four or fewer characters
        // leave it empty.
        var bankNum = ""
        if (info != null) {
            val infoList = info.list
            if (infoList != null) {
                // An empty list returns after the popup is already shown, leaving the label and
                // info text unset.
                if (infoList.size < 1) return
                val bankStr = infoList[0].bank_number
                if (!TextUtils.isEmpty(bankStr)) {
                    if (bankStr.length > 4) bankNum =
                        bankStr.substring(bankStr.length - 4)
                }
                settleDialog?.setLabelText(infoList[0].opening_bank)
                settleDialog?.setInfoText("（$bankNum）")
            }
        }
    }

    /**
     * Binding starts only when the user taps the primary button, and the login result arrives in
     * platformListener.
     */
    private fun showBindWechatDialog() {
        val prompt = CommonPromptDialog(this)
        val popup = a_2.a_3(this)
            .p(true)
            .a(prompt)
        popup.show()
        prompt.setTitle("提示")
            .setContentText("推广账户提现将以微信零钱形式到账，请先绑定您的收款微信")
            .setContentTextSize(15f)
            .setPrimaryText("去绑定")
        prompt.setPrimaryListener {
            // The WeChat platform is created on the first tap and reused afterwards, so the
            // listener is attached only once.
            if (platform == null || platform !is WeChat) {
                platform = WeChat().initData(application).observe(this)
                    .setPlatFormActionListener(platformListener)
            }
            platform?.login()
        }
    }

    private fun showWithdrawSuccessDialog() {
        val prompt = CommonPromptDialog(this)
        // The listener is registered before show, so closing the success prompt reloads the first
        // income page.
        prompt.dismissWith {
            onWithdrawSuccessDismiss()
        }
        a_2.a_3(this)
            .p(true)
            .a(prompt)
            .show()
        prompt.setTitle("提示")
            .setContentText("您的资金将提现至微信零钱，\n请注意查收")
            .setContentTextSize(15f)
            .setPrimaryText("我知道了")
    }

    /**
     * Only a WeChatInfo response is bound; any other response is ignored.
     */
    private var platformListener =
        object : PlatformActionListener {
            override fun onComplete(
                platform: IPlatform,
                resp: PlatformResp
            ) {
                if (resp is WeChatInfo) {
                    bindWechat(resp)
                }
            }

            override fun onCancel(platform: IPlatform) {
                ToastUtils.showToast(applicationContext, "取消绑定")
            }

            override fun onError(platform: IPlatform, throwable: Throwable) {
                ToastUtils.showToast(applicationContext, throwable.message)
            }
        }

    /**
     * Sends the user id, access token and phone number together with the WeChat unionid and
     * openid. Success is reported by the bindSuccess observer.
     */
    private fun bindWechat(resp: WeChatInfo) {
        val userInfo = UserUtils.getLoginInfo()
        userInfo ?: return
        viewModel?.bindWechat(
            userInfo.id,
            userInfo.tokens.access_token,
            userInfo.phonenumber,
            resp.unionid,
            resp.openid
        )
    }


    /**
     * 复制文本编号到剪切板中
     * @param str 文本内容
     */
    private fun copyText(str: String) {
        // The boolean from copyToClipboard picks the toast text.
        val content = if (copyToClipboard(this, str)) "复制成功"
        else "复制失败"
        ToastUtils.showToast(applicationContext, content)
    }

    /**
     * 提交收款账户信息 true 新增， false 编辑
     */
    private fun submitCollectionAccount(
        isAdd: Boolean,
        accountName: String,
        accountNumber: String,
        accountHost: String,
        accountSite: String
    ) {
        // In edit mode, the first stored entry's id identifies the account to update; in add mode,
        // gatherId stays null. The dialog stays open until saveGatherWayResult or errorMessage
        // closes it.
        val gatherWayInfo = viewModel?.gatherWayInfo?.value
        val gatherInfoArr: ArrayList<GatherInfo> = gatherWayInfo?.list ?: ArrayList()
        var gatherId: String? = null
        if (!isAdd && gatherInfoArr.size > 0) {
            gatherId = gatherInfoArr[0].id
        }
        val userInfo = UserUtils.getLoginInfo()
        // Without a login, the dialog is closed and nothing is sent, before the loading dialog
        // would be shown.
        userInfo ?: let {
            collectionDialog?.dismiss()
            return
        }
        loadingDialog?.show()
        viewModel?.submitCollection(
            userInfo.id,
            isAdd,
            accountName,
            accountNumber,
            accountHost,
            accountSite,
            gatherId
        )
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onDetailClick(view: View?) {
        navigateTo("/CreatorModule/CreatorIncomeAccountWithdrawDetailActivity")
    }

    /**
     * Nothing happens until totalAmount has a value. A usable amount that parses to 0 or less
     * stops with a toast. If parsing throws, the check is skipped and navigation proceeds.
     */
    private fun onWithdrawClick(view: View?) {
        viewModel?.totalAmount?.let {
            val totalAmount = it.value
            totalAmount?.let {
                try {
                    if (ValueOf.toDouble(totalAmount.resale_usable) <= 0.00) {
                        ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The withdrawal screen receives the unparsed amount string and the "resale" type.
                val bundle = Bundle()
                bundle.putString("notExchangeRmb", totalAmount.resale_usable)
                bundle.putString("type", "resale")
                navigateTo("/MineModule/WithDrawActivity", bundle)
            }
        }

    }

    /**
     * Reached only when canWithdraw reports true. Three checks on accountState must pass, and each
     * failure ends with a toast.
     */
    private fun withdraw() {
        val accountState = viewModel?.accountState?.value
        if (accountState == null) {
            ToastUtils.showToast(applicationContext, "当前账户无可提现金额！")
            return
        }
        accountState.let {
            // This is an exact string comparison, so only an empty amount or a literal "0" is
            // rejected here; "0.00" passes.
            if (TextUtils.isEmpty(accountState.first) || "0" == accountState.first) {
                ToastUtils.showToast(applicationContext, "当前账户无可提现金额！")
                return
            }

            // second is the flag that permits withdrawal for this account.
            if (!accountState.second) {
                ToastUtils.showToast(applicationContext, "当前账户暂不可体现！")
                return
            }

            //校验通过, 提现
            viewModel?.let { vm ->
                val userInfo = UserUtils.getLoginInfo()
                // Without a login, the request is sent with an empty artist id.
                val artistId = userInfo?.id ?: ""
                vm.withdraw(artistId, accountState.first)
            }
        }
    }

    /**
     * The login lookup only guards the reload; its value is not used.
     */
    private fun onWithdrawSuccessDismiss() {
        val userInfo = UserUtils.getLoginInfo() ?: return
        isRefreshing = true
        pageNum = 1
        loadIncomeList()
    }
}
