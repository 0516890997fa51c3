/*
 * Shows the user's bank cards in a pull-to-refresh list, with a fixed header view and a footer
 * view that holds an add button. On every onResume and on every pull-to-refresh, the activity asks
 * the view model for the card list, passing the logged-in user's id and access token. When the
 * list arrives, it replaces the contents of the shared paymentList in place and the adapter
 * redraws; when an error arrives, the refresh ends and a toast shows the message. Tapping a card
 * either returns its id, account and bank name to the caller in choose mode, or opens the
 * AddPaymentWayActivity route with that card's id.
 */
package com.elrevex.oldprojectmodule.view.payment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityPaymentwayListBinding
import com.elrevex.oldprojectmodule.databinding.MineFooterViewPaymentListBinding
import com.elrevex.oldprojectmodule.databinding.MineHeadviewTopLineBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.entity.BankCardInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity

class PaymentWayManagerActivity : BaseActivity<MineActivityPaymentwayListBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Read once in initView from the launching intent's extras and defaults to false; it decides
     * what a card tap does.
     */
    private var isChooseMode = false
    private var adapter: PaymentWayManagerAdapter? = null
    private var viewModel: PaymentWayManagerViewModel? = null
    /**
     * The adapter is given this same instance, so the observer clears and refills it rather than
     * reassigning it, which keeps the adapter's data in sync.
     */
    private var paymentList: ArrayList<BankCardInfo> = ArrayList<BankCardInfo>()
    /**
     * Inflated lazily once; its root becomes the adapter footer in initView, and its button gets a
     * click listener in initData.
     */
    private val footerView: MineFooterViewPaymentListBinding by lazy {
        MineFooterViewPaymentListBinding.inflate(layoutInflater)
    }
    private val headView: MineHeadviewTopLineBinding by lazy {
        MineHeadviewTopLineBinding.inflate(
            layoutInflater
        )
    }

    override fun viewBinding(): MineActivityPaymentwayListBinding =
        MineActivityPaymentwayListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        isChooseMode = intent?.extras?.getBoolean("isChooseMode", false) ?: false
        mBinding.titleBackBtn.setOnClickListener { finish() }
        adapter = PaymentWayManagerAdapter(R.layout.mine_item_view_payment, paymentList)
        mBinding.paymentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.paymentRecyclerView.adapter = adapter
        adapter?.addHeaderView(headView.root)
        adapter?.addFooterView(footerView.root)
        // The callback receives adapter layout positions, which count the header view.
        adapter?.registerItemClickListener(this::onItemPaymentWayClickListener)
        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is scoped to this activity; requestData does nothing while viewModel is
        // still null.
        viewModel = ViewModelProvider(this).get(PaymentWayManagerViewModel::class.java)
        footerView.btnAddPayment.setOnClickListener(this::onAddPaymentWayClickListener)
        viewModel?.errorMsg()?.observe(this) {
            finishRefreshAndLoadMore()
            ToastUtils.showToast(applicationContext, it)
        }
        // A null list still clears the cards already shown.
        viewModel?.bankCardList()?.observe(this) {
            finishRefreshAndLoadMore()
            paymentList.clear()
            it?.let { list -> paymentList.addAll(list) }
            adapter?.notifyDataSetChanged()
        }
    }

    private var pageIndex = 1
    private var pageSize = 20
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    /**
     * Refetching on every resume reloads the list after coming back from the add screen.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load more starts disabled, and finishRefreshAndLoadMore decides later whether to turn it
        // on.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    private var totalPageCount = 0
    private var isRefresh = true
    /**
     * Both observers call this, so the refresh indicator stops on success and on error alike.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // With pageIndex 1 and totalPageCount 0, the check is 1 >= -1, which holds, so load more
        // stays disabled and is marked as having no more data.
        if (pageIndex >= totalPageCount - 1) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun onAddPaymentWayClickListener(view: View) {
        openNewActivity("/OldProjectModule/AddPaymentWayActivity")
    }

    // pos is the adapter position, so the header count is subtracted to index the data list
    internal fun onItemPaymentWayClickListener(pos: Int) {
        // In choose mode the extras are written onto this activity's own launching intent, which
        // is then sent back as the result. For example, with one header, a tap at position 3 reads
        // paymentList[2].
        if (isChooseMode) {
            intent.putExtra(
                "paymentID",
                paymentList[pos - (adapter?.headerLayoutCount ?: 0)].id
            )
            intent.putExtra(
                "account",
                paymentList[pos - (adapter?.headerLayoutCount ?: 0)].account
            )
            intent.putExtra(
                "bankName",
                paymentList[pos - (adapter?.headerLayoutCount ?: 0)].bankName
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val bundle = Bundle()
            bundle.putString(
                "paymentID",
                paymentList[pos - (adapter?.headerLayoutCount ?: 0)].id
            )
            openNewActivity("/OldProjectModule/AddPaymentWayActivity", bundle)
        }
    }

    private fun requestData() {
        // With no logged-in user no request is sent, and the list keeps what it already shows.
        val loginInfo = getUserLoginInfo() ?: return
        viewModel?.queryBankCardList(loginInfo.id, loginInfo.tokens.access_token)
    }

}
