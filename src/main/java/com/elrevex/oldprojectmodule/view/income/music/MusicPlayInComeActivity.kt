/*
 * Shows an income screen: a header with the withdrawable and total amounts, and a paged list of
 * income records that the user can refresh by pulling down and extend by pulling up. Requests go
 * through MusicPlayIncomeViewModel, and results come back through LiveData observers registered in
 * initData, which update the shared dataList and the adapter. pageIndex and isRefresh are set by
 * the refresh callbacks before each list request and read again by the observers, so the page
 * counter, the list and the load-more state must stay in step. Account figures are requested on
 * every onResume, and the withdraw button opens the withdrawal page with the current withdrawable
 * amount.
 */
package com.elrevex.oldprojectmodule.view.income.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityMusicPlayInComeBinding
import com.elrevex.oldprojectmodule.entity.ItemMusicIncomeInfo
import com.luck.picture.lib.utils.ValueOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.copyToClipBoard

class MusicPlayInComeActivity: BaseActivity<MineActivityMusicPlayInComeBinding>(),OnRefreshListener, OnLoadMoreListener {

    private var adapter: MusicPlayInComeAdapter? = null
    private var headView: View? = null
    private var totalPageCount = 0

    /**
     * The same list instance is handed to the adapter, so observers change it in place and then
     * notify the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private var dataList = ArrayList<ItemMusicIncomeInfo>()

    private var viewModel: MusicPlayIncomeViewModel? = null

    /**
     * 1-based number of the last requested page, compared with totalPageCount to decide whether
     * load-more stays enabled.
     */
    private var pageIndex = 1
    private var pageSize = 20

    /**
     * True for a page-1 request whose result replaces the list, false for load-more whose result
     * is appended; both list observers read it.
     */
    private var isRefresh = true

    override fun viewBinding(): MineActivityMusicPlayInComeBinding {
        return MineActivityMusicPlayInComeBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding?.titleBackBtn?.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.depositRecyclerView, this)
        adapter = MusicPlayInComeAdapter(R.layout.mine_item_view_single_music_income, dataList)
        mBinding?.depositRecyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        mBinding?.depositRecyclerView?.adapter = adapter
        headView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.creator_headview_deposit_account, null)
        headView?.findViewById<TextView>(R.id.title)?.text = "交易流水"
        adapter?.let { it1 -> headView?.let { it2 -> it1.addHeaderView(it2) } }
        
        val emptyView = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes).text = "您可通过转让您持有的频道PASS\n从而获得推广收益哦！"
        adapter?.setEmptyView(emptyView)
        // Keeps the header visible while the empty view is shown for an empty list.
        adapter?.headerWithEmptyEnable = true
        // The position passed in is already header-adjusted by the adapter, so it indexes dataList
        // directly; a null order number is copied as an empty string, and the toast shows only
        // when the copy reports success.
        adapter?.registerItemCopyClickListener {
            if (copyToClipBoard(applicationContext, dataList[it].orderNumber ?: "")) {
                ToastUtils.showToast(applicationContext, "复制成功！")
            }
        }
        mBinding?.tvDepositNum?.text = "￥0.0"
        mBinding?.btnPay?.setOnClickListener {
            viewModel?.let {
                // Null until the first account response arrives, in which case the click does
                // nothing.
                val account = it.incomeAccountObs()?.value
                account?.let {  tripleAccount ->
                    try {
                        // Amounts of zero or less stop here; if the text cannot be parsed, the
                        // exception is only printed and the withdrawal page still opens.
                        if (ValueOf.toDouble(tripleAccount.first) <= 0) {
                            ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val bundle = Bundle()
                    bundle.putString("notExchangeRmb", tripleAccount.first)
                    bundle.putString("type", "resale")
                    openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
                }
            }
        }

        // The loading dialog cannot be dismissed by the user, so it stays until an account
        // observer or an error observer hides it.
        loadingView?.setCanceledOnTouchOutside(false)
        loadingView?.setCancelable(false)

        initRefreshLayout()

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

        viewModel = ViewModelProvider(this)[MusicPlayIncomeViewModel::class.java]
        // The first value is shown as the withdrawable balance and is used by the withdraw button;
        // the second is shown as total income.
        viewModel?.incomeAccountObs()?.observe(this) { tripleAccount ->
            hideLoadingView()
            mBinding?.tvDepositNum?.text = "￥" + tripleAccount.first
            mBinding?.tvTotalIncome?.text = "￥" + tripleAccount.second
        }

        viewModel?.incomeAccountErrObs()?.observe(this) { errorMessage ->
            hideLoadingView()
            ToastUtils.showToast(applicationContext, errorMessage)
        }

        viewModel?.incomeListObs()?.observe(this) {
            val headViewCount = adapter?.headerLayoutCount ?: 0
            // A missing totalPage counts as 0, which disables load-more in
            // finishRefreshAndLoadMore.
            totalPageCount = it.totalPage ?: 0
            if (isRefresh) {
                dataList.clear()
                dataList.addAll(it.data)
                adapter?.notifyDataSetChanged()
            } else {
                dataList.addAll(it.data)
                // The insert position counts header rows: with one header, 20 items already held
                // and 20 new ones, insertion starts at adapter position 21 for 20 items.
                adapter?.notifyItemRangeInserted(dataList.size - it.data.size + headViewCount,
                    it.data.size
                )
            }
            finishRefreshAndLoadMore()
        }

        // Failure rollback. After a failed load-more, the page counter steps back so the next pull
        // asks for the same page again. After a failed refresh it is set to the number of pages
        // still held in dataList, so the check in finishRefreshAndLoadMore decides against that.
        viewModel?.incomeListErrObs()?.observe(this) { errorMessage ->
            if (isRefresh) {
                // For example, 45 items held with pageSize 20 gives (45 + 19) / 20 = 3, and an
                // empty list gives 0.
                pageIndex = (dataList.size + pageSize - 1) / pageSize
            }
            else if (pageIndex > 0){
                pageIndex--
            }
            hideLoadingView()
            ToastUtils.showToast(applicationContext, errorMessage)
            finishRefreshAndLoadMore()
        }

        // The first list request runs with pageIndex 1 and isRefresh true, so its result replaces
        // the list.
        requestTradeInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, including on return from another activity, and shows
        // the blocking loading dialog.
        requestAccountInfo()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestTradeInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Incremented before the request; a failed request steps it back in the error observer.
        pageIndex++
        requestTradeInfo()
    }


    private fun initRefreshLayout() {
        mBinding?.mSmartRefreshLayout?.setEnableRefresh(true)
        // Load-more starts disabled and is turned on only by finishRefreshAndLoadMore once a
        // response shows more pages.
        mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
        mBinding?.mSmartRefreshLayout?.setOnRefreshListener(this)
        mBinding?.mSmartRefreshLayout?.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding?.mSmartRefreshLayout?.finishRefresh()
        mBinding?.mSmartRefreshLayout?.finishLoadMore()
        // With totalPage 3, pages 1 and 2 leave load-more enabled; after page 3 loads, it is
        // switched off and the footer shows no more data.
        if (pageIndex >= totalPageCount) {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
            mBinding?.mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(true)
            mBinding?.mSmartRefreshLayout?.setNoMoreData(false)
        }
    }


    private fun requestAccountInfo() {
        showLoadingView()
        viewModel?.getUserAccount()
    }

    private fun requestTradeInfo() {
        viewModel?.getIncomeList(pageIndex, pageSize)
    }
}
