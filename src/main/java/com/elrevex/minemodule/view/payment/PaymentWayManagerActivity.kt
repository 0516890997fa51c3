/*
 * Shows the signed-in user's bank cards in a list with a header and an add button in the footer,
 * and the isChooseMode extra decides what a tap does. When it is set, the tapped card is returned
 * to the caller; otherwise the card editor opens. Each resume and each pull-to-refresh calls
 * fetchBankCards, which asks the view model to load the cards. The bankCardList observer then
 * refills the shared list and redraws it, and the errorMessage observer only stops the spinners
 * and shows a toast. The view model is created in initData, so a fetch before that does nothing.
 */
package com.elrevex.minemodule.view.payment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.BankCardInfo
import com.elrevex.resourcelib.utils.UserUtils
import dj.PaymentWayAdapter
import ji.ActivityPaymentWayManagerBinding
import ji.PaymentWayFooterBinding
import ji.PaymentWayHeadBinding
import nm.RefreshLayout
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import sj.PaymentWayViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * 支付方式管理Activity
 */
class PaymentWayManagerActivity : BaseActivity<ActivityPaymentWayManagerBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    private var pageCount = 0
    private var adapter: PaymentWayAdapter? = null
    private var viewModel: PaymentWayViewModel? = null
    private var chooseMode = false
    /**
     * The adapter is built on this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val bankCards = ArrayList<BankCardInfo>()

    private val footerViewBinding by lazy { PaymentWayFooterBinding.inflate(layoutInflater) }
    private val headViewBinding by lazy { PaymentWayHeadBinding.inflate(layoutInflater) }

    var page = 1
    var pageSize = 20
    var autoLoad = true

    override fun inflateBinding(): ActivityPaymentWayManagerBinding {
        return ActivityPaymentWayManagerBinding.inflate(layoutInflater)
    }

    override public fun init(): Boolean {
        intent?.extras?.run {
            // A missing extras bundle or key leaves chooseMode false, so taps open the editor.
            chooseMode = getBoolean("isChooseMode", false)
        }
        getBinding().backView.setOnClickListener { onBackClicked(it) }
        //初始化适配器
        adapter = PaymentWayAdapter(R.layout.mine_item_view_payment, bankCards)
        getBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = this@PaymentWayManagerActivity.adapter
        }
        adapter?.run {
            addHeaderView(getHeadView().root)
            addFooterView(getFooterView().root)
            registerItemClickListener(this@PaymentWayManagerActivity::onItemPaymentWayClickListener)
        }

        //初始化刷新
        initRefreshLayout()
        return true
    }

    fun onItemPaymentWayClickListener(position: Int) {
        // Adapter positions include the header rows. With one header, position 1 maps to
        // bankCards[0].
        val headerCount = adapter?.headerLayoutCount ?: 0
        if (chooseMode) {
            // In choose mode the intent that started this activity is reused to carry the chosen
            // card's id, account and bank name back.
            intent.putExtra("paymentID", bankCards[position - headerCount].id)
            intent.putExtra("account", bankCards[position - headerCount].account)
            intent.putExtra("bankName", bankCards[position - headerCount].bankName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val bundle = Bundle()
            bundle.putString("paymentID", bankCards[position - headerCount].id)
            // Passing the card id opens the editor for that existing card. openAddPaymentWay sends
            // no bundle.
            navigateTo("/MineModule/AddPaymentWayActivity", bundle)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PaymentWayViewModel::class.java)
        getFooterView().addButton.setOnClickListener { openAddPaymentWay(it) }

        //捕获异常
        viewModel?.errorMessage()?.observe(this, Observer {
            // Loading is ended before the toast so a failed request does not leave the refresh
            // spinner running.
            finishLoading()
            ToastUtils.showToast(applicationContext, it)
        })

        //获取银行卡 数据
        viewModel?.bankCardList()?.observe(this, Observer {
            finishLoading()
            // Clearing and refilling instead of assigning a new list keeps the adapter pointing at
            // the data it shows. A null list leaves it empty.
            bankCards.clear()
            it?.let { list -> bankCards.addAll(list) }
            adapter?.notifyDataSetChanged()

        })
    }

    override fun onResume() {
        super.onResume()
        fetchBankCards()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun fetchBankCards() {
        // With no stored login the method returns without calling the view model.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadBankCards(loginInfo.id, loginInfo.tokens.access_token)
    }

    fun openAddPaymentWay(view: View) {
        navigateTo("/MineModule/AddPaymentWayActivity")
    }

    fun finishLoading(){
        getBinding().refreshLayout.finishRefresh()
        getBinding().refreshLayout.finishLoadMore()
        // pageCount is not set in this class, so it stays 0. With page at 1, 1 >= -1 holds, and
        // load-more is switched off after every load.
        if (page >= pageCount - 1) {
            //全部加载完成
            getBinding().refreshLayout.setEnableLoadMore(false)  //关闭加载更多
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            getBinding().refreshLayout.setEnableLoadMore(true)  //打开加载更多
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchBankCards()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    fun initRefreshLayout() {
        getBinding().refreshLayout.setEnableRefresh(true)
        getBinding().refreshLayout.run {
            // Pull-up loading starts disabled. Only finishLoading can turn it on, when page is
            // below pageCount minus one.
            setEnableLoadMore(false) //上拉加载默认关闭
            setOnRefreshListener(this@PaymentWayManagerActivity)
            setOnLoadMoreListener(this@PaymentWayManagerActivity)
        }
    }

    fun getFooterView()=footerViewBinding

    fun getHeadView() = headViewBinding
}
