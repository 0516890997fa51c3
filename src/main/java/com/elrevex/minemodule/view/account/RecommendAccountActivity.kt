/*
 * Lists per-channel recommendation income in a paged, pull-to-refresh list, shows the usable and
 * accumulated recommendation amounts, and opens withdraw and detail screens. setupViews wires the
 * adapter to the shared incomeList and sets up the refresh layout. initData then creates the view
 * model and its three observers. onResume, onRefresh and onLoadMore set currentPage and isRefresh
 * before loadAccountData requests totals and the income list. Each list or message delivery ends
 * the refresh animations, and refreshLoadState decides from currentPage and pageCount whether
 * load-more stays enabled.
 */
package com.elrevex.minemodule.view.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.viewmodel.RecommendAccountViewModel
import com.elrevex.minemodule.databinding.MineActivityRecommendAccountBinding
import com.elrevex.minemodule.adapter.AccountIncomeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class RecommendAccountActivity : BaseActivity<MineActivityRecommendAccountBinding>(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: AccountIncomeAdapter? = null
    /**
     * Assigned only in initData; every use goes through ?., so calls made before then do nothing.
     */
    private var viewModel: RecommendAccountViewModel? = null
    /**
     * Compared with currentPage in refreshLoadState; it starts at 0.
     */
    private var pageCount: Int = 0
    /**
     * The same list instance is handed to the adapter, so the observer mutates it in place and
     * notifies instead of replacing it.
     */
    private var incomeList = arrayListOf<CreatorAccountIncomeEntity>()
    /**
     * One-based: refresh and resume reset it to 1, and load-more increments it before loading.
     */
    private var currentPage = 1
    private var pageSize = 20
    private var isRefresh = true

    override fun createBinding() = MineActivityRecommendAccountBinding.inflate(layoutInflater)

    override fun setupViews(): Boolean {

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        adapter = AccountIncomeAdapter(
            com.valmelio.creator.R.layout.creator_item_view_subscribe_account, incomeList
        )
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView = View.inflate(applicationContext, R.layout.common_empty_layout, null)
        emptyView.findViewById<TextView>(R.id.emptyPageDes).text =
            "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)
        adapter?.headerWithEmptyEnable = true

        // Placeholder until the totals observer fills in the real amount.
        mBinding.tvUsableAmount.text = "￥0.0"

        // The callback's int is used directly as an index into incomeList, which matches the
        // adapter rows because both share that list.
        adapter?.registerItemClickListener {
            //需要传递的参数
            val bundle = Bundle()
            bundle.putString("specialId", incomeList[it].specialId)
            bundle.putString("channelName", incomeList[it].specialName)
            //添加标识符,用来区分是推广还是订阅收益
            bundle.putBoolean("isRecommendAccount", true)
            openNewActivity(
                "/CreatorModule/ChannelIncomeDetailActivity",
                bundle
            )
        }
        mBinding.btnPay.visibility = View.VISIBLE
        mBinding.btnPay.setOnClickListener {
            // Read at tap time; if no totals have arrived yet the tap does nothing.
            val tuijianMoneyInfo = viewModel?.totalAmountLiveData()?.value
            if (null != tuijianMoneyInfo) {
                val bundle = Bundle()
                bundle.putString(
                    "notExchangeRmb",
                    tuijianMoneyInfo.tuijianguan_usable
                )
                bundle.putString("type", "tuijian")
                openNewActivity("/MineModule/WithDrawActivity", bundle)
            }
        }
        // The loader can't be dismissed by touch or back; the message observer is what hides it.
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        getLoaderOrNull()?.setCancelable(false)
        mBinding.tvWithdrawDetail.setOnClickListener {
            //需要传递的参数
            val bundle = Bundle()
            //添加标识符,用来区分是推广还是订阅收益
            bundle.putBoolean("isRecommendAccount", true)
            openNewActivity(
                "/CreatorModule/CreatorAccountWithdrawDetailActivity",
                bundle
            )
        }
        initRefreshLayout()

        return true
    }

    override fun getStatusBarColor() = -1

    override fun initData() {
        viewModel = ViewModelProvider(this).get(RecommendAccountViewModel::class.java)

        // A message hides the loader, shows the text and also ends any running refresh or
        // load-more animation.
        viewModel?.messageLiveData()?.observe(this, Observer {
            getLoaderOrNull()?.hide()
            ToastUtils.showToast(applicationContext, it)
            refreshLoadState()
        })

        viewModel?.totalAmountLiveData()?.observe(this, Observer {
            mBinding.tvUsableAmount.text = "￥" + it.tuijianguan_usable
            mBinding.tvAccumulateAmount.text = "￥" + it.tuijianguan_usable_accumulate
        })

        viewModel?.incomeListLiveData()?.observe(this, Observer {
            // Each delivery replaces the whole list, so what is shown after a load-more is exactly
            // the list the view model emits.
            incomeList.clear()
            incomeList.addAll(it)
            adapter?.notifyDataSetChanged()
            refreshLoadState()
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The page advances before the request, so it is already the new page when
        // refreshLoadState compares it.
        currentPage++
        loadAccountData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        currentPage = 1
        loadAccountData()
    }

    override fun onResume() {
        super.onResume()
        isRefresh = true
        currentPage = 1
        // Resuming always reloads from page one, so returning from the detail or withdraw screens
        // refreshes both the list and the totals.
        loadAccountData()
    }

    /**
     * Both finish calls run whichever gesture started the load, since only one of them is in
     * progress at a time.
     */
    private fun refreshLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Load-more turns off once the page reaches pageCount minus one: with pageCount 3, page 2
        // disables it, while page 1 keeps it on.
        if (currentPage >= (pageCount - 1)) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableNestedScroll(true)
        // Starts disabled; only refreshLoadState turns load-more on.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    private fun loadAccountData() {
        // Without login info nothing is requested, so no observer fires and a started refresh
        // animation is not finished here.
        val userEntity = UserUtils.getLoginInfo() ?: return
        viewModel?.loadTotalAmount(userEntity.id)
        viewModel?.loadIncomeList(
            userEntity.id,
            userEntity.tokens.access_token
        )
    }

}
