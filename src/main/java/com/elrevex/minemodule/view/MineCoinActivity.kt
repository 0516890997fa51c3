/*
 * Displays the user's coin balance in a header above a paged bill list, with exchange, withdraw,
 * rule and earnings-detail actions. reloadData requests the current page of bills together with
 * the coin detail. onResume, pull-to-refresh and a successful exchange reset to page 1 first,
 * while load-more advances the page. The isRefresh flag, set just before each request, tells the
 * bills observer whether to replace or append and how to stop the spinner. The coin-detail
 * observer caches the counts and rate that the exchange dialog and the withdraw screen need.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.CoinBillEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.minemodule.adapter.CoinBillAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.elrevex.minemodule.databinding.MineActivityMineCoinBinding
import com.elrevex.minemodule.databinding.MineHeaderMineCoinBinding
import com.elrevex.oldprojectmodule.view.income.share.ChangeScoreDialog
import com.elrevex.oldprojectmodule.view.withdraw.WithdrawSuccessDialog
import com.elrevex.oldprojectmodule.view.income.share.SoreChangeSuccessDialog
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.elrevex.minemodule.viewmodel.CoinBillViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
class MineCoinActivity : BaseActivity<MineActivityMineCoinBinding>() {
    /**
     * Cached from coinDetail along with the two fields below. All three stay 0 until the first
     * detail arrives, which keeps the exchange dialog from opening.
     */
    private var browsersCount: Int = 0
    private var amount: Int = 0
    private var exchangeRate: Int = 0
    private var bills: MutableList<CoinBillEntity> = mutableListOf()
    private val headerBinding: MineHeaderMineCoinBinding by lazy {
        MineHeaderMineCoinBinding.inflate(layoutInflater)
    }
    /**
     * Passed to the withdraw screen as the notExchangeRmb extra.
     */
    private var notExchangeRmb = ""
    private var page = 1
    /**
     * True when the pending bills response should replace the list; false when it should be
     * appended.
     */
    private var isRefresh = true
    private val viewModel: CoinBillViewModel by lazy {
        ViewModelProvider(this).get(CoinBillViewModel::class.java)
    }

    override fun createBinding(): MineActivityMineCoinBinding {
        return MineActivityMineCoinBinding.inflate(layoutInflater)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Holds the same bills list by reference, so in-place edits followed by notifyDataSetChanged
     * update what is displayed.
     */
    private val scoreDetailAdapter: CoinBillAdapter by lazy {
        CoinBillAdapter(bills)
    }
    private fun onRefreshFirstPage(layout: RefreshLayout) {
        page = 1
        isRefresh = true
        reloadData()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        page++
        isRefresh = false
        reloadData()
    }
    private fun onExchangeClick(view: View) {
        // Any zero value, including one defaulted from null by the detail observer, makes the
        // click do nothing.
        if (browsersCount == 0 || exchangeRate == 0 || amount == 0) {
            return
        }
        val dialog = ChangeScoreDialog.createInstance(browsersCount, exchangeRate, amount)
        dialog.refreshListener = object : ChangeScoreDialog.OnRefreshListener {
            // The dialog hands back the chosen amount as text; the exchangeSuccess observer
            // reports the outcome later.
            override fun onRefresh(amount: String) {
                dialog.dismiss()
                viewModel.exchange(amount, "share")
            }
        }
        // Any exception from showing the dialog is logged and swallowed rather than rethrown.
        try {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }
    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the activity is started.
     */
    private val withdrawLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing result intent or extra falls back to type 0 for the success dialog.
            val type = data?.getIntExtra("chooseType", 0)
            val dialog = WithdrawSuccessDialog.createInstance(type ?: 0)
            try {
                dialog.show(
                    supportFragmentManager,
                    dialog.javaClass.simpleName
                )
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }
    private fun onWithdrawClick(view: View) {
        withdrawLauncher.launch(Intent(this, WithDrawActivity::class.java).putExtra("notExchangeRmb", notExchangeRmb).putExtra("type", "coin"))
    }
    private fun onRuleClick(view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getRuleUrl())
        openNewActivity("/app/WebActivity", bundle)
    }
    private fun onEarnDetailClick(view: View) {
        openNewActivity("/MineModule/EarnDetailActivity")
    }
    private fun onBackClick(view: View) {
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The header holds the balance and the action buttons, so it scrolls together with the
        // bills.
        scoreDetailAdapter.setHeaderView(headerBinding.root)
        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = scoreDetailAdapter
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableNestedScroll(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { onRefreshFirstPage(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        refreshLayout.setEnableRefresh(true)
        // Auto load-more is off, so the next page is fetched only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        headerBinding.btnExchange.setOnClickListener { onExchangeClick(it) }
        headerBinding.btnWithdraw.setOnClickListener { onWithdrawClick(it) }
        headerBinding.btnRule.setOnClickListener { onRuleClick(it) }
        headerBinding.btnEarnDetail.setOnClickListener { onEarnDetailClick(it) }

        viewModel.billsData.observe(this) {
            // The empty view is set only for an empty first page; an empty later page instead
            // marks that there is no more data.
            if (isRefresh && it.data.size == 0) {
                scoreDetailAdapter.setEmptyView(R.layout.common_empty_layout)
            }
            if (isRefresh) {
                bills.clear()
                mBinding.refreshLayout.finishRefresh()
            } else {
                if (it.data.size > 0) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // Example: a refresh returning 15 bills leaves 15 in the list, and a load-more
            // returning 15 more brings it to 30.
            bills.addAll(it.data)
            scoreDetailAdapter.notifyDataSetChanged()
        }
        viewModel.coinDetail.observe(this) {
            browsersCount = it.browsers_count ?: 0
            amount = it.amount ?: 0
            exchangeRate = it.exchange_rate ?: 0
            notExchangeRmb = it.not_exchange_rmb ?: ""
            headerBinding.tvCoinCount.text = it.browsers_count.toString()
            headerBinding.tvNotExchangeRmb.text = it.not_exchange_rmb
            // The placeholder appears only when both values are 0. For example, amount 1 and rate
            // 100 show ￥1=100枚.
            if (it.exchange_rate == 0 && it.amount == 0) {
                headerBinding.tvExchangeRate.text = "暂无比例"
            } else {
                headerBinding.tvExchangeRate.text = "￥${it.amount}=${it.exchange_rate}枚"
            }
        }
        viewModel.exchangeSuccess.observe(this) {
            if (it) {
                ToastUtils.showToast(this, "兑换成功")
                // After a successful exchange, bills from page one and coin detail are
                // requested again, then the success dialog is shown.
                page = 1
                isRefresh = true
                reloadData()
                val dialog = SoreChangeSuccessDialog.createInstance()
                try {
                    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                } catch (e: java.lang.Exception) {
                    Log.e("", e.toString())
                }
            }
        }
    }

    /**
     * Both requests run on every reload, including load-more, so the header balance updates with
     * each page.
     */
    private fun reloadData() {
        viewModel.loadBills(page, "")
        viewModel.loadCoinDetail()
    }

    override fun onResume() {
        super.onResume()
        // Each time the activity resumes, including after returning from the withdraw screen, it
        // goes back to page 1 and reloads the bills and the coin detail.
        page = 1
        isRefresh = true
        reloadData()
    }
}
