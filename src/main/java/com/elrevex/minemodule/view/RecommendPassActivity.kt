/*
 * Shows a refreshable list of sub-special items, with a nested list of recommended specials placed
 * above it as a header and an empty view when both lists are empty. Data is requested from
 * RecommendPassViewModel on every resume and on each pull-down. The recommendPass observer refills
 * the two backing lists in place, attaches or removes the header and empty view, then ends the
 * refresh and notifies both adapters. Tapping an item in either list opens the web page route with
 * a URL built from that item's ids.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.RecommendSpecial
import com.elrevex.minemodule.entity.SubSpecial
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.minemodule.adapter.RecommendSpecialAdapter
import com.elrevex.minemodule.adapter.SubSpecialAdapter
import com.elrevex.minemodule.databinding.MineActivityRecommendPassBinding
import com.elrevex.minemodule.databinding.MineItemRecommendEmptyBinding
import com.elrevex.minemodule.databinding.MineItemRecommendFooterBinding
import com.elrevex.minemodule.viewmodel.RecommendPassViewModel
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.openNewActivity

class RecommendPassActivity : BaseActivity<MineActivityRecommendPassBinding>() {

    /**
     * Both adapters are built over these exact list instances, so the lists must be cleared and
     * refilled, never reassigned, for the adapters to see new data.
     */
    private val recommendSpecials = mutableListOf<RecommendSpecial>()
    private val subSpecials = mutableListOf<SubSpecial>()


    private val subSpecialAdapter by lazy {
        SubSpecialAdapter(subSpecials).apply {
            setOnItemClickListener { adapter, _, position ->
                val subSpecial = adapter.getItem(position) as SubSpecial
                val bundle = Bundle().apply {
                    // The template receives "2", then the special id, then the user id, in that
                    // order.
                    putString("webUrl", String.format(Constants.subSpecialUrl(), "2", subSpecial.specialId, subSpecial.userId))
                }
                openNewActivity("/app/WebActivity", bundle)
            }
        }
    }

    private val recommendAdapter by lazy {
        RecommendSpecialAdapter(recommendSpecials).apply {
            setOnItemClickListener { adapter, _, position ->
                val recommendSpecial = adapter.getItem(position) as RecommendSpecial
                val bundle = Bundle().apply {
                    putString("webUrl", String.format(Constants.recommendSpecialUrl(), recommendSpecial.specialId))
                }
                openNewActivity("/app/WebActivity", bundle)
            }
        }
    }

    private val footerBinding by lazy {
        MineItemRecommendFooterBinding.inflate(layoutInflater)
    }

    private val emptyBinding by lazy {
        MineItemRecommendEmptyBinding.inflate(layoutInflater)
    }

    private val viewModel: RecommendPassViewModel by lazy {
        ViewModelProvider(this).get(RecommendPassViewModel::class.java)
    }

    /**
     * Reloading on each resume also refreshes the lists when the user comes back from an opened
     * web page.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        subSpecialAdapter.headerWithEmptyEnable = true
        mBinding.backView.setOnClickListener { finish() }
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener { fetchData() }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subSpecialAdapter
        }
        footerBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recommendAdapter
        }
        // A failed load has to end the refresh animation here, because otherwise only the success
        // observer calls finishRefresh.
        viewModel.errorMessage.observe(this) {
            ToastUtils.showToast(this, it)
            mBinding.refreshLayout.finishRefresh()
        }
        emptyBinding.infoView.setOnClickListener {

            val bundle = Bundle().apply {
                // Passes the logged-in user's id, or null when getLoginInfo returns nothing.
                putString("queryUserID", UserUtils.getLoginInfo()?.id)
            }
            openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
        }

        viewModel.recommendPass.observe(this) {
            if (subSpecials.size > 0) subSpecials.clear()
            // A null list in the response counts as empty, so stale items are never kept.
            subSpecials.addAll(it.subSpecialList ?: mutableListOf())
            if (recommendSpecials.size > 0) recommendSpecials.clear()
            recommendSpecials.addAll(it.recommendSpecialList ?: mutableListOf())

            // The recommended list is shown as a header above the sub-special list
            if (recommendSpecials.size > 0) {
                // Headers are cleared before adding so that repeated refreshes never stack a
                // second copy of the same header view.
                subSpecialAdapter.removeAllHeaderView()
                subSpecialAdapter.addHeaderView(footerBinding.root)
            } else {
                subSpecialAdapter.removeAllHeaderView()
            }
            // Only both lists being empty shows the empty view; with 0 sub-specials and 3
            // recommended, just the header is shown.
            if (subSpecials.size == 0 && recommendSpecials.size == 0) {
                subSpecialAdapter.setEmptyView(emptyBinding.root)
            } else {
                subSpecialAdapter.removeEmptyView()
            }
            mBinding.refreshLayout.finishRefresh()
            // A full notify is needed because both lists were replaced wholesale and the header or
            // empty view may have changed.
            recommendAdapter.notifyDataSetChanged()
            subSpecialAdapter.notifyDataSetChanged()

        }

    }

    private fun fetchData() {
        viewModel.loadRecommendPass()
    }

    override fun createBinding(): MineActivityRecommendPassBinding {
        return MineActivityRecommendPassBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        return true
    }
}
