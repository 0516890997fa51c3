package com.elrevex.artistmodule.view.creator.action

import adapters.PassCardAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import databinding.ActivityPassListBinding
import nm.f_2
import pm.g_2
import toast.ToastUtils2
import viewmodel.PassListViewModel

class PassListActivity : BaseActivity<ActivityPassListBinding>(), g_2 {

    private var viewModel:PassListViewModel? = null
    private var adapter:PassCardAdapter? = null
    private var queryUserId : String = ""
    /**
     * The adapter holds this same list, so updates are made to it in place rather than by
     * replacing it.
     */
    private var passItems = arrayListOf<ItemCreatorPassEntity>()

    override fun inflateBinding() = ActivityPassListBinding.inflate(layoutInflater)

    override fun initData() {
        queryUserId = intent?.extras?.getString("queryUserID", "")?:""
        viewModel = ViewModelProvider(this).get(PassListViewModel::class.java)
        viewModel?.errorMessage?.observe(this, Observer {
            ToastUtils2.show(applicationContext, it)
            mBinding.refreshLayout.r()
        })
        viewModel?.passList?.observe(this, Observer {
            // Each load replaces the whole list, whether it came from the first load or a
            // pull-to-refresh.
            passItems.clear()
            passItems.addAll(it)
            adapter?.notifyDataSetChanged()
            mBinding.refreshLayout.r()
        })

        // This is the initial load. Later reloads come from the pull-to-refresh callback.
        viewModel?.loadPassList(queryUserId)
    }

    override fun initView() : Boolean {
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
    override fun k(refreshLayout: f_2) {
        viewModel?.loadPassList(queryUserId)
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.N(this)
    }

    private fun onItemJxClickListener(position:Int){
        val bundle = Bundle()
        bundle.putString("webUrl",
            String.format(
                Constants.getPassDetailUrl(),
                passItems[position].specialId,
                passItems[position].userId,
                if ("true" == passItems[position].recommendFlag) queryUserId else "")
        )
        navigateTo("/app/WebActivity", bundle)
    }
}
