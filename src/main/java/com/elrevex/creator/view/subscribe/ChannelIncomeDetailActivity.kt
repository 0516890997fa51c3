/*
 * Shows a paged income list for one channel, chosen by the specialId, bizType, channelName and
 * isRecommendAccount extras. initView builds the list and hooks the refresh layout to this
 * activity, and initData then attaches the WithdrawDetailViewModel observers before the first
 * loadData call. The overrides k and E set page and isRefresh, and loadData forwards them to the
 * view model. The withdrawInfo observer then fills items, or the errorMessage observer steps page
 * back, and both end in updateLoadState. The items list is shared with the adapter, so each change
 * to it is followed by a notify call.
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
import com.valmelio.creator.R
import jg.ChannelIncomeAdapter
import nm.f_2
import pm.e_2
import pm.g_2
import com.valmelio.commonlibrary.utils.ToastUtils
import sn.ActivityChannelIncomeDetailBinding
import uh.WithdrawDetailViewModel

class ChannelIncomeDetailActivity : BaseActivity<ActivityChannelIncomeDetailBinding>(), g_2, e_2 {

    private var adapter: ChannelIncomeAdapter? = null

    private var viewModel: WithdrawDetailViewModel? = null

    private var totalPage = 0

    private var isRecommendAccount = false

    private var channelName = ""

    /**
     * This is the same list instance the adapter was built with, so observers change it in place
     * and then notify the adapter rather than handing it a new list.
     */
    private var items = ArrayList<ItemWithDraw>()

    private var page = 1

    private var pageSize = 20

    private var isRefresh = true

    private var specialId = ""

    private var bizType = ""


    override fun initView(): Boolean {

        // Missing extras fall back to empty strings, and these are still forwarded to
        // loadWithdrawDetail.
        specialId = intent?.extras?.getString("specialId", "") ?: ""

        bizType = intent?.extras?.getString("bizType", "") ?: ""

        mBinding.ivBack.setOnClickListener { finish() }

        channelName = intent?.extras?.getString("channelName", "") ?: ""

        isRecommendAccount = intent?.extras?.getBoolean("isRecommendAccount", false) ?: false

        mBinding.tvTitle.text = channelName

        adapter = ChannelIncomeAdapter(R.layout.creator_item_view_income_detail, items)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        mBinding.recyclerView.adapter = adapter

        val emptyView = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)

        emptyView.findViewById<TextView>(com.elrevex.resourcelib.R.id.emptyPageDes).text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"

        adapter?.setEmptyView(emptyView)

        initRefreshLayout()
        return true
    }

    override fun initData() {

        viewModel = ViewModelProvider(this).get(WithdrawDetailViewModel::class.java)

        viewModel?.errorMessage()?.observe(this, Observer {

            // After a failed load-more, steps page back so the next load-more requests the failed page again.
            if (!isRefresh) {
                page -= 1
            }

            mDialog?.hide()

            ToastUtils.showToast(applicationContext, it)

            updateLoadState()
        })

        viewModel?.withdrawInfo()?.observe(this, Observer {
            // isRefresh decides whether the new page replaces the list or is appended to it.
            if (isRefresh) {
                items.clear()
            }
            items.addAll(ArrayList(it.data ?: ArrayList()))
            totalPage = it.totalPage ?: 0

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            } else {
                // The inserted range starts after the old rows plus any headers. With 20 old rows,
                // 20 new ones and no header, items.size is 40, so the start is 40 - 20 + 0 = 20
                // and the count is 20.
                adapter?.notifyItemRangeInserted(items.size - (it.data?.size ?: 0) + (adapter?.headerLayoutCount ?: 0), it.data?.size ?: 0)
            }

            updateLoadState()
        })

        loadData()
    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        page = 1
        loadData()
    }

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        // page is advanced before the request so that the error observer can step it back.
        page++
        loadData()
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()

        // 到达最后一页即视为没有更多数据
        if (page >= totalPage)
        {
            // With totalPage 3 and page 3 this branch runs. An empty result sets totalPage to 0,
            // so page 1 also lands here.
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

        // Without login info no request is sent, and neither observer fires.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.loadWithdrawDetail(user.id, page, pageSize, 1, specialId, isRecommendAccount, bizType)
    }


    override fun inflateBinding(): ActivityChannelIncomeDetailBinding {
        return ActivityChannelIncomeDetailBinding.inflate(layoutInflater)
    }
}
