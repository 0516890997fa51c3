/*
 * Lists withdrawal records page by page for the logged-in user, with a copy action on each row
 * that puts its buy_order on the clipboard. initView sets up the adapter over the shared items
 * list and hooks the refresh layout to this activity. initData registers the view model observers
 * and then triggers the first loadData. The overrides k and E adjust page and isRefresh before
 * each request. Both observers finish by calling updateLoadState, which matches the layout to page
 * and totalPage.
 */
package com.elrevex.creator.view.subscribe

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.ItemWithDraw
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.creator.R
import jg.WithdrawDetailAdapter
import nm.f_2
import pm.e_2
import pm.g_2
import com.valmelio.commonlibrary.utils.ToastUtils
import sn.ActivityCreatorAccountWithdrawDetailBinding
import uh.WithdrawDetailViewModel

class CreatorAccountWithdrawDetailActivity : BaseActivity<ActivityCreatorAccountWithdrawDetailBinding>(), g_2, e_2 {

    private var adapter: WithdrawDetailAdapter? = null

    private var viewModel: WithdrawDetailViewModel? = null

    private var totalPage = 0

    private var isRecommendAccount = false

    private var items = ArrayList<ItemWithDraw>()

    private var page = 1

    private var pageSize = 20

    private var isRefresh = true

    override fun initView(): Boolean {

        isRecommendAccount = intent?.extras?.getBoolean("isRecommendAccount", false) ?: false

        mBinding.ivBack.setOnClickListener { finish() }

        adapter = WithdrawDetailAdapter(R.layout.creator_item_view_withdraw_detail, items)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        mBinding.recyclerView.adapter = adapter

        val emptyView = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)

        emptyView.findViewById<TextView>(com.elrevex.resourcelib.R.id.emptyPageDes).text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"

        adapter?.setEmptyView(emptyView)

        // The callback receives an adapter position, so header rows are subtracted first: position
        // 3 with one header reads items[2]. A null buy_order copies an empty string.
        adapter?.setOnCopyClick {
            copyText(items[it - (adapter?.headerLayoutCount ?: 0)].buy_order ?: "")
        }

        initRefreshLayout()
        return true
    }

    private fun copyText(text: String) {

        // copyToClipboard returns whether the copy succeeded, and that result picks the toast
        // text.
        val result = if (copyToClipboard(this, text)) "复制成功" else "复制失败"

        ToastUtils.showToast(applicationContext, result)
    }

    override fun initData() {

        viewModel = ViewModelProvider(this).get(WithdrawDetailViewModel::class.java)

        viewModel?.errorMessage()?.observe(this, Observer {

            // This runs on every error, including refresh errors. A failed page-1 request drops
            // page to 0 and the clamp below restores it to 1, while a failed page-3 request
            // returns page to 2.
            page -= 1

            if (page < 1) {
                page = 1
            }

            mDialog?.hide()

            ToastUtils.showToast(applicationContext, it)

            updateLoadState()
        })

        viewModel?.withdrawInfo()?.observe(this, Observer {
            if (isRefresh) {
                items.clear()
            }
            // On refresh the list was just cleared, so this replaces its contents; otherwise the
            // new page is appended.
            items.addAll(it.data ?: ArrayList())
            totalPage = it.totalPage ?: 0

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            } else {
                // The start position counts old rows plus headers. For example, 40 rows after
                // appending 20 with no header gives a start of 20 and a count of 20.
                adapter?.notifyItemRangeInserted(items.size - (it.data?.size ?: 0) + (adapter?.headerLayoutCount ?: 0), it.data?.size ?: 0)
            }

            updateLoadState()
        })

        loadData()
    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        // Refresh always restarts from page 1, and the earlier rows are dropped once data arrives.
        page = 1
        loadData()
    }

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        page++
        loadData()
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()

        // Once page reaches totalPage, for example page 2 of 2, G(false) and q() are called;
        // otherwise G(true) is called.
        if (page >= totalPage)
        {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.G(true)
        }
    }

    private fun initRefreshLayout() {

        mBinding.refreshLayout.J(true)//是否启用刷新
        mBinding.refreshLayout.G(false) //设置是否加载更多
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
    }

    private fun loadData() {

        val user = UserUtils.getLoginInfo() ?: return
        // No specialId is passed and bizType is an empty string, so only the user, the paging
        // values and isRecommendAccount vary the request.
        viewModel?.loadWithdrawDetail(user.id, page, pageSize, isRecommendAccount = isRecommendAccount, bizType = "")
    }


    override fun inflateBinding(): ActivityCreatorAccountWithdrawDetailBinding {
        return ActivityCreatorAccountWithdrawDetailBinding.inflate(layoutInflater)
    }

}
