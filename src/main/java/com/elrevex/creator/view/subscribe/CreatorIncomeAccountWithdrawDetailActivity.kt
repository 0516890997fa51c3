/*
 * Shows a paginated list of the logged-in user's withdrawal records, with pull-to-refresh and
 * load-more. The refresh and load-more callbacks set isRefresh and page, then requestData asks the
 * view model for that page. The LiveData observers in initData either replace or append to items,
 * notify the adapter and call updateRefreshState. An error rolls page back, so the next attempt
 * repeats the failed page.
 */
package com.elrevex.creator.view.subscribe

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.ItemWithDraw
import com.elrevex.creator.entity.WithDrawInfoEntity
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.valmelio.creator.R
import jg.WithdrawDetailAdapter
import nm.RefreshLayout
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import sn.ActivityCreatorAccountWithdrawDetailBinding
import uh.WithdrawDetailViewModel

class CreatorIncomeAccountWithdrawDetailActivity:BaseActivity<ActivityCreatorAccountWithdrawDetailBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    private var adapter: WithdrawDetailAdapter? = null
    private var viewModel: WithdrawDetailViewModel?=null

    /**
     * Decides whether the next result replaces items (true) or is appended (false); it starts true
     * so the first load replaces.
     */
    private var isRefresh = true
    /**
     * 1-based page to request next; load-more increments it before the request and refresh resets
     * it to 1.
     */
    private var page:Int = 1
    private var pageSize = 20
    /**
     * Set from each response; it is 0 before the first response arrives or when a response has no
     * totalPage.
     */
    private var totalPage = 0
    /**
     * Rows handed to the adapter in initView; the observers change this list and then notify the
     * adapter.
     */
    private var items = arrayListOf<ItemWithDraw>()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Advanced before the request; the error observer undoes this if the load fails.
        page += 1
        requestData()
    }

    private fun copyToClipboard(content:String){
        // Picks the success or failure toast text from copyText's Boolean result.
        val result = if (copyText(this,content)){
            "复制成功"
        }else{
            "复制失败"
        }

        ToastUtils.showToast(applicationContext,result)

    }


    private fun updateRefreshState() {
        binding.refreshLayout.r()
        binding.refreshLayout.m()
        // For example, page 3 of totalPage 3 takes this branch and calls G(false) and q(), while
        // page 2 of 3 calls G(true); with totalPage 0 this branch is always taken.
        if (page >= totalPage) {
            binding.refreshLayout.G(false)
            binding.refreshLayout.q()
        } else {
            binding.refreshLayout.G(true)
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.J(true)
        binding.refreshLayout.G(false)
        binding.refreshLayout.N(this)
        binding.refreshLayout.M(this)
    }

    private fun requestData() {
        // Without login info no request is made, so page and isRefresh keep the values the caller
        // set.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.requestWithdrawList(user.id,page,pageSize)
    }

    override fun initView(): Boolean {
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        adapter = WithdrawDetailAdapter(R.layout.creator_item_view_withdraw_detail,items)
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.adapter = adapter
        val emptyView = View.inflate(applicationContext,ResourceR.layout.common_empty_layout,null)
        emptyView.findViewById<TextView>(ResourceR.id.emptyPageDes).text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)

        adapter?.setOnCopyListener {
            pos ->
            val buy_order = items[pos - (adapter?.headerLayoutCount ?: 0)].buy_order
            copyToClipboard(buy_order ?: "")
        }
        initRefreshLayout()
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel = ViewModelProvider(this).get(WithdrawDetailViewModel::class.java)
        viewModel?.getErrorMsg()?.observe(this, Observer<String> {
            // Roll back the page that failed to load
            page -= 1
            // A failed first load or refresh takes page from 1 to 0, and this clamp restores it to
            // 1.
            if (page < 1){
                page = 1
            }
            loadingDialog?.hide()
            ToastUtils.showToast(applicationContext,it)
            updateRefreshState()
        })

        viewModel?.getWithdrawInfo()?.observe(this, Observer<WithDrawInfoEntity> {
            if (isRefresh){
                items.clear()
            }

            // A null data list adds nothing, but totalPage and the refresh state are still
            // updated.
            items.addAll(it.data ?: arrayListOf())
            totalPage = it.totalPage ?: 0
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            } else {
                if (adapter != null) {
                    // Start of the appended block: with 20 old rows and 20 new ones, items.size is
                    // 40 and index is 20, which is then shifted by the header count.
                    val index = items.size - (it.data?.size ?: 0)
                    adapter!!.notifyItemRangeInserted(index + (adapter?.headerLayoutCount?:0), it.data?.size ?: 0)
                }
            }
            updateRefreshState()
        })
        // Initial load: isRefresh is true and page is 1, so the first result replaces items.
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        requestData()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    override fun inflateViewBinding(): ActivityCreatorAccountWithdrawDetailBinding {
        return ActivityCreatorAccountWithdrawDetailBinding.inflate(layoutInflater)
    }

}
