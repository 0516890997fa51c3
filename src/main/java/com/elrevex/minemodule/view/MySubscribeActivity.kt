/*
 * Shows the signed-in user's paged list of subscribed creators, with pull-to-refresh and
 * load-more, and drives renewal payments from it. Tapping a row's button either fetches that
 * creator's subscription offer, which opens a period-picker dialog, or opens a detail page;
 * tapping the avatar or name opens the creator's page. Confirming the dialog asks the view model
 * to create an order. The resulting pay parameters either launch a mini program payment or submit
 * the subscription directly, and they set a flag. The next resume reloads page one and queries
 * that order's status once.
 */
package com.elrevex.minemodule.view

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.MySubscribeAdapter
import com.elrevex.minemodule.databinding.MineActivityMySubscribeBinding
import com.valmelio.resourcelib.databinding.CommonEmptyLayoutBinding
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.elrevex.minemodule.viewmodel.SubscribeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils

class MySubscribeActivity : BaseActivity<MineActivityMySubscribeBinding>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page sent to the view model: reset to 1 by refresh and resume, incremented by
     * load-more.
     */
    private var page = 1
    /**
     * Tells the next list result whether to replace the list (true) or append to it (false).
     */
    private var isRefresh = true
    /**
     * The adapter wraps this same list, so the observer mutates it in place and then notifies the
     * adapter.
     */
    private val subscribeList = ArrayList<ChannelListEntityForData>()
    private val viewModel by lazy {
        ViewModelProvider(this).get(SubscribeViewModel::class.java)
    }
    /**
     * Captured on the button tap and read later when the dialog confirms, because the confirm
     * callback carries only the period index and the renewal choice.
     */
    private var selectedUserId: String = ""
    private val adapter by lazy {
        MySubscribeAdapter(subscribeList)
    }
    private val emptyBinding by lazy {
        CommonEmptyLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Set once pay parameters arrive and cleared after the status query in onResume, so each
     * payment is checked at most once.
     */
    private var shouldCheckPaymentStatus = false

    override fun createBinding(): MineActivityMySubscribeBinding {
        return MineActivityMySubscribeBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        setupRefreshLayout()
        mBinding.backButton.setOnClickListener(this::finishActivity)
        // The empty layout appears whenever subscribeList holds no rows, including after a refresh
        // that returns no data.
        adapter.setEmptyView(emptyBinding.root)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MySubscribeActivity)
            adapter = this@MySubscribeActivity.adapter
        }
        // Only these child ids reach onItemChildClick; taps on other views in a row are ignored.
        adapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_btn, R.id.tv_name)
        adapter.setOnItemChildClickListener(this::onItemChildClick)

        return true
    }

    private fun setupRefreshLayout() {
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@MySubscribeActivity)
            setOnLoadMoreListener(this@MySubscribeActivity)
            setEnableAutoLoadMore(true)
        }
        mBinding.refreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    private fun finishActivity(view: View) {
        finish()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_btn -> {
                // A null userId is stored as an empty string, and that empty id is later sent to
                // createOrder.
                selectedUserId = subscribeList[position].userId ?: ""
                // Only an explicit false fetches the offer; true or null opens the detail page
                // instead.
                if (subscribeList[position].isExpire == false) {
                    viewModel.fetchCreatorSubscribe(subscribeList[position].userId ?: "")
                } else {
                    openNewActivity("/MineModule/SubscribeDetailActivity")
                }
            }

            R.id.iv_avatar, R.id.tv_name -> {
                val bundle = Bundle()
                bundle.putString("queryUserID", subscribeList[position].userId ?: "")
                bundle.putBoolean("canDragTopLayout", false)
                openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.subscribeListLiveData().observe(this) {
            // The list is cleared before the new page is added. A refresh whose data is null
            // therefore leaves the list empty, while a load-more with null data adds nothing.
            if (isRefresh) subscribeList.clear()
            finishLoading()
            val data = it.data ?: ArrayList()
            subscribeList.addAll(data)
            adapter.notifyDataSetChanged()
        }
        viewModel.creatorSubscribeLiveData().observe(this) {
            if (it != null) showSubscribeDialog(it)
        }
        viewModel.payParamsLiveData().observe(this) {
            dismissLoading()
            // The third value picks the payment path, and the first two values are passed on
            // positionally.
            if (it.third) {
                launchWxPay(it.first, it.second)
            } else submitSubscribe(it.first, it.second)
            // Set after either path, so the next onResume queries the order status.
            shouldCheckPaymentStatus = true
        }
        viewModel.toastLiveData().observe(this) {
            dismissLoading()
            ToastUtils.showToast(this, it)
        }

        // The order is serialized to JSON as the payload for the UnifyPay plugin request.
        viewModel.orderLiveData().observe(this) {
            val request = UnifyPayRequest()
            request.payChannel = "04"
            request.payData = Gson().toJson(it)
            UnifyPayPlugin.getInstance(this).sendPayRequest(request)
        }
        viewModel.messageLiveData().observe(this) {
            ToastUtils.showToast(this, it)
        }
        viewModel.paySuccessLiveData().observe(this) {
            if (it) {
                ToastUtils.showToast(this, "订阅成功！")
                // Clears the stored offer; the observer above skips null, so no dialog opens for
                // it.
                viewModel.creatorSubscribeLiveData().value = null
            } else {
                ToastUtils.showToast(this, "未完成支付！")
            }
        }
    }

    private fun showSubscribeDialog(data: CreatorSubscribeEntity) {
        val dialog = SubscribeCreatorDialog(this)
        dialog.setOnConfirmListener { index, autoRenewal ->
            val typeStr = when (index) {
                0 -> "month"

                1 -> "quarter"

                2 -> "year"

                else -> ""
            }
            showLoadingView()
            // Without login info the user id is sent as an empty string.
            viewModel.createOrder(UserUtils.getLoginInfo()?.id ?: "", selectedUserId, typeStr, autoRenewal)
        }
        XPopup.Builder(this@MySubscribeActivity)
            .navigationBarColor(-1)
            .enableDrag(false)
            .isLightNavigationBar(true)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
        // Only periods with a price and an open status are offered
        val subscribeTypeNames = ArrayList<Int>()
        // Each period both appends its index and yields a (price, avg_price) pair, or null when it
        // is not offered. For example, if the month period is closed and the quarter and year
        // periods are open, the indexes are [1, 2] and monthPrices is null.
        val monthPrices = data.monthInfo?.run {
            if (price != null && "1" == open_status) {
                subscribeTypeNames.add(0)
                Pair(data.monthInfo?.price ?: "", data.monthInfo?.avg_price ?: "")
            } else null
        }
        val quarterPrices = data.quarterInfo?.run {
            if (price != null && "1" == open_status) {
                subscribeTypeNames.add(1)
                Pair(data.quarterInfo?.price ?: "", data.quarterInfo?.avg_price ?: "")
            } else null
        }
        val yearPrices = data.yearInfo?.run {
            if (price != null && "1" == open_status) {
                subscribeTypeNames.add(2)
                Pair(data.yearInfo?.price ?: "", data.yearInfo?.avg_price ?: "")
            } else null
        }
        dialog.bindSubscribeTypes(subscribeTypeNames, monthPrices, quarterPrices, yearPrices)
    }

    /**
     * Pull-to-refresh restarts from page 1 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isRefresh = true
        loadData()
    }

    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more asks for the following page, and its result is appended.
        page++
        isRefresh = false
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, including the first, so no separate
        // initial load is needed.
        page = 1
        isRefresh = true
        loadData()
        // Back from the payment page: query the result of the last order once
        val paramsData = viewModel.payParamsLiveData().value
        val orderId = paramsData?.second ?: ""
        if (shouldCheckPaymentStatus && !TextUtils.isEmpty(orderId)) {
            viewModel.checkPayStatus(orderId)
            shouldCheckPaymentStatus = false
        }
    }

    private fun loadData() {
        viewModel.fetchSubscribeList(page)
    }

    private fun submitSubscribe(orderId: String, subType: String) {
        // Returns without subscribing when no user is signed in.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel.subscribe(loginInfo.id, orderId, subType)
    }

    private fun launchWxPay(amount: String, orderId: String) {
        val context = applicationContext
        val loginInfo = UserUtils.getLoginInfo()

        // A missing login makes the userUuid value the literal text "null", because of string
        // interpolation.
        val miniProgramPath =
            "page/appPay/appPay?from=APP&userUuid=${loginInfo?.id}&payOS=android&totalAmount=${amount}&buyOrder=${orderId}&mothod=subscription&targetSys=WXPay"

        MiniProgramLauncher.launch(context, miniProgramPath)
    }

}
