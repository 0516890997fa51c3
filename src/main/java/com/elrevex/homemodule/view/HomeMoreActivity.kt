/*
 * Shows a searchable list of entries from HomeMoreViewModel, and tapping an entry opens the web
 * route on a box page keyed by that entry's special_id. initData wires the back button first. When
 * login info is present, it then requests the list and refills the activity-owned list in place on
 * each emission. Search actions from the keyboard are handed back to the view model.
 */
package com.elrevex.homemodule.view

import com.elrevex.homemodule.databinding.ActivityHomeMoreBinding
import com.elrevex.resourcelib.utils.message.navigateTo
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.homemodule.R
import com.elrevex.homemodule.entity.HomeMoreEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.homemodule.viewmodel.HomeMoreViewModel

class HomeMoreActivity : BaseActivity<ActivityHomeMoreBinding>() {

    /**
     * Lazy, so it takes moreEntities only at first use, after that field (declared below) has been
     * set; the observer refills this same list.
     */
    private val homeMoreAdapter: HomeMoreAdapter by lazy {
        HomeMoreAdapter(moreEntities, R.layout.home_item_more).apply {
            addChildClickViewIds(R.id.container)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.container) {
                    val item = adapter.getItem(position) as HomeMoreEntity
                    val bundle = Bundle()
                    // Built from the tapped entry's special_id: a special_id of 7 gives the web
                    // base URL followed by box.html?special=7.
                    bundle.putString("webUrl", Constants.getWebBaseUrl() + "box.html?special=${item.special_id}")
                    navigateTo("/app/WebActivity", bundle)
                }
            }
        }
    }
    private val viewModel: HomeMoreViewModel by lazy {
        ViewModelProvider(this).get(HomeMoreViewModel::class.java)
    }
    private val moreEntities = mutableListOf<HomeMoreEntity>()

    override fun setupViews(): Boolean = true

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun createBinding(): ActivityHomeMoreBinding {
        return ActivityHomeMoreBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Set before the login check, so the back button works even when no user is logged in.
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel.requestMoreList(userInfo.id, userInfo.tokens.access_token)
        viewModel.getMoreListData().observe(this, Observer<List<HomeMoreEntity>> { moreSaleList ->
            if (moreEntities.size > 0) moreEntities.clear()
            moreEntities.addAll(moreSaleList)
            homeMoreAdapter.notifyDataSetChanged()
        })
        mBinding.rvMore.layoutManager = LinearLayoutManager(this)
        mBinding.rvMore.adapter = homeMoreAdapter
        // Only the search action is consumed (returns true) and sends the current text to the view
        // model; other actions return false and keep their default handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val query = mBinding.etSearch.text
                    viewModel.searchMoreList(userInfo.id, userInfo.tokens.access_token, query.toString())
                    true
                }
                else -> false
            }
        }
    }

}
