package com.elrevex.creator.view.pass

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.CrowdFundingEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import adapters.CrowdFundingAdapter
import viewmodels.CrowdFundingViewModel
import databinding.ActivityMyCrowdFundingBinding

/**
 * Lists the user's crowd-funding entries. The data reloads on every onResume.
 */
class MyCrowdFundingActivity : BaseActivity<ActivityMyCrowdFundingBinding>() {

    /**
     * The adapter holds this same list. Change it in place and notify, never reassign it.
     */
    private val crowdFundingList = mutableListOf<CrowdFundingEntity>()

    private val viewModel: CrowdFundingViewModel by lazy {
        ViewModelProvider(this).get(CrowdFundingViewModel::class.java)
    }

    private val adapter: CrowdFundingAdapter by lazy {
        CrowdFundingAdapter(crowdFundingList)
    }


    override fun initViews(): Boolean {

        binding.backView.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val emptyLayout = View.inflate(applicationContext, R.layout.common_new_empty_layout, null)

        emptyLayout.findViewById<TextView>(R.id.emptyPageDes).text = "您未参与过任何拼团购买活动"

        adapter.setEmptyView(emptyLayout)
        // Header and footer stay visible alongside the empty view.
        adapter.headerWithEmptyEnable = true
        adapter.footerWithEmptyEnable = true

        // Load-more triggers the same refresh() as onResume.
        adapter.setOnLoadMore {
            viewModel.refresh()
        }

        adapter.setOnItemClick { position ->
            openSpecialPage(position)
        }


        return true
    }


    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }



    override fun createViewBinding(): ActivityMyCrowdFundingBinding =
        ActivityMyCrowdFundingBinding.inflate(layoutInflater)


    override fun initData() {

        viewModel.crowdFundingData.observe(this) {

            // Each emission replaces the list contents instead of appending to them.
            if (crowdFundingList.size > 0) {
                crowdFundingList.clear()
            }

            crowdFundingList += it

            adapter.notifyDataSetChanged()
        }


    }


    /**
     * index must be a valid position in crowdFundingList.
     */
    private fun openSpecialPage(index: Int) {

        val bundle = Bundle()

        // Constants.weburl takes specialId, the login id (null when no login info), then an empty
        // string, in that order.
        val url = String.format(
            Constants.weburl,
            crowdFundingList[index].specialId,
            UserUtils.getLoginInfo()?.id,
            ""
        )

        bundle.apply {
            putString("webUrl", url)
        }

        navigateTo("/app/WebActivity", bundle)

    }
}
