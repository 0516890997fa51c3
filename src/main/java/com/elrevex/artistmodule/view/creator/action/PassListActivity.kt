/*
 * Lists the pass cards of the user whose id arrives in the intent, with pull-to-refresh and no
 * paging. setupViews builds the adapter over passItems, and the passList observer refills that
 * same list, so the adapter reads the activity's data. The first load and every refresh both call
 * loadPassList, and both the success and error observers end the refresh animation. Tapping a card
 * opens its detail page in a web screen.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.adapter.PassCardAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.artistmodule.databinding.ActivityPassListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.viewmodel.PassListViewModel

class PassListActivity : BaseActivity<ActivityPassListBinding>(), OnRefreshListener {

    private var viewModel:PassListViewModel? = null
    private var adapter:PassCardAdapter? = null
    private var queryUserId : String = ""
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place and never
     * reassigned, so the adapter sees new data after notifyDataSetChanged.
     */
    private var passItems = arrayListOf<ItemCreatorPassEntity>()

    override fun createBinding() = ActivityPassListBinding.inflate(layoutInflater)

    override fun initData() {
        queryUserId = intent?.extras?.getString("queryUserID", "")?:""
        viewModel = ViewModelProvider(this).get(PassListViewModel::class.java)
        viewModel?.errorMessage?.observe(this, Observer {
            ToastUtils.showToast(applicationContext, it)
            // Errors must also end the refresh, or the pull-to-refresh spinner would stay visible.
            mBinding.refreshLayout.finishRefresh()
        })
        viewModel?.passList?.observe(this, Observer {
            // Each result replaces the whole list, which fits a screen where load-more is
            // disabled.
            passItems.clear()
            passItems.addAll(it)
            adapter?.notifyDataSetChanged()
            mBinding.refreshLayout.finishRefresh()
        })

        viewModel?.loadPassList(queryUserId)
    }

    override fun setupViews() : Boolean {
        mBinding.ivBack.setOnClickListener(this::onBackClick)
        setupRefresh()
        adapter = PassCardAdapter(R.layout.artist_item_pass_card_layout, passItems)
        mBinding.rvPassList.let {
            it.layoutManager = LinearLayoutManager(applicationContext)
            it.adapter = adapter
        }
        adapter?.registerItemClickListener(this::onItemJxClickListener)
        return true
    }

    private fun onBackClick(it:View){
        finish()
    }

    // Pull-to-refresh callback: reload the list
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.loadPassList(queryUserId)
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Fills the Constants.getPassDetailUrl() format with the card's specialId and userId, plus the
     * viewed user's id only when recommendFlag is the string "true" (otherwise an empty string),
     * then opens WebActivity with it under the key webUrl.
     */
    private fun onItemJxClickListener(position:Int){
        val bundle = Bundle()
        bundle.putString("webUrl",
            String.format(
                Constants.getPassDetailUrl(),
                passItems[position].specialId,
                passItems[position].userId,
                if ("true" == passItems[position].recommendFlag) queryUserId else "")
        )
        openNewActivity("/app/WebActivity", bundle)
    }
}
