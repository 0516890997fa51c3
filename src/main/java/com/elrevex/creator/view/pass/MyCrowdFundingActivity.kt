/*
 * Shows the logged-in user's crowd-funding entries in a list and opens a web page for the entry
 * that is tapped. The view model is refreshed on each resume and on each load-more request. The
 * LiveData observer registered in initData replaces the contents of crowdFundingList and then
 * tells the adapter to redraw. The adapter and the click handler both use that one list instance,
 * so positions from a tap index the same data that is on screen.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.CrowdFundingEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.creator.adapter.CrowdFundingAdapter
import com.elrevex.creator.viewmodel.CrowdFundingViewModel
import com.valmelio.creator.databinding.CreatorActivityMyCrowdFundingBinding

class MyCrowdFundingActivity : BaseActivity<CreatorActivityMyCrowdFundingBinding>() {

    /**
     * The adapter is given this instance, so the list is changed in place and never reassigned; a
     * new list would not reach the adapter.
     */
    private val crowdFundingList = mutableListOf<CrowdFundingEntity>()

    private val viewModel: CrowdFundingViewModel by lazy {
        ViewModelProvider(this).get(CrowdFundingViewModel::class.java)
    }

    private val adapter: CrowdFundingAdapter by lazy {
        CrowdFundingAdapter(crowdFundingList)
    }


    override fun setupViews(): Boolean {

        mBinding.backView.setOnClickListener { finish() }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        val emptyLayout = View.inflate(applicationContext, R.layout.common_new_empty_layout, null)

        emptyLayout.findViewById<TextView>(R.id.emptyPageDes).text = "您未参与过任何拼团购买活动"

        adapter.setEmptyView(emptyLayout)
        adapter.headerWithEmptyEnable = true
        adapter.footerWithEmptyEnable = true

        // Load-more fetches the whole list again instead of the next page, and the observer
        // replaces everything.
        adapter.setOnLoadMore {
            viewModel.refresh()
        }

        adapter.setOnItemClick { position ->
            openSpecialPage(position)
        }


        return true
    }


    /**
     * Reloading here also refreshes the list when the user comes back from the web page opened by
     * a tap.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }



    override fun createBinding(): CreatorActivityMyCrowdFundingBinding =
        CreatorActivityMyCrowdFundingBinding.inflate(layoutInflater)


    override fun initData() {

        // Each emission replaces the list rather than adding to it: with 3 items shown and 5
        // arriving, the list is cleared and then the 5 are added, giving 5, not 8.
        viewModel.crowdFundingData.observe(this) {

            if (crowdFundingList.size > 0) {
                crowdFundingList.clear()
            }

            crowdFundingList += it

            adapter.notifyDataSetChanged()
            // The whole list comes in one answer, so there is no further page to load.
            adapter.loadMoreModule.loadMoreEnd()
        }


    }


    /**
     * index is the adapter position from the item click and is used unchanged, so it must line up
     * with crowdFundingList order.
     */
    private fun openSpecialPage(index: Int) {

        val bundle = Bundle()

        // The format arguments are, in order, the entry's specialId, the logged-in user's id (null
        // when no login info exists) and an empty string.
        val url = String.format(
            Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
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
