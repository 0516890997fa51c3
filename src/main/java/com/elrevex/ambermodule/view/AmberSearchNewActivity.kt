/*
 * Runs a search screen. The user types a query and presses the keyboard's search action, and the
 * view model runs the search. Its observed result list then replaces the contents of the shared
 * entities list, and the adapter redraws. initData builds the adapter lazily around that same
 * list. Tapping a result opens a web page whose address is formatted from the result's id.
 */
package com.elrevex.ambermodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.AmberNewEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.commonlibrary.base.RouterFrameApplication

import com.elrevex.ambermodule.adapter.AmberSearchAdapter
import com.elrevex.ambermodule.databinding.ActivityAmberSearchNewBinding
import com.elrevex.ambermodule.viewmodel.AmberSearchViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

class AmberSearchNewActivity : BaseActivity<ActivityAmberSearchNewBinding>() {

    override fun createBinding(): ActivityAmberSearchNewBinding {
        return ActivityAmberSearchNewBinding.inflate(layoutInflater)
    }

    fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return -1
    }



    /**
     * ViewModel
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AmberSearchViewModel::class.java)
    }

    var page = 1
    /**
     * The adapter wraps this exact list instance, so any change here is what the RecyclerView
     * shows after a notify.
     */
    var entities: MutableList<AmberNewEntity> = mutableListOf()

    /**
     * 搜索结果 Adapter
     */
    private val searchAdapter by lazy {
        AmberSearchAdapter(entities).apply {
            addChildClickViewIds(R.id.root)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                val entity = item as AmberNewEntity
                when (view.id) {
                    R.id.root -> {
                        val bundle = Bundle()
                        // The entity id is substituted into the format string from
                        // Constants.amberWebUrl(), and the result is passed to the web screen
                        // under the key "webUrl".
                        bundle.putString("webUrl", String.format(Constants.amberWebUrl(), entity.id))
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }
            }

        }
    }

    @SuppressLint("InflateParams")
    private fun showEmptyView() {
        val layoutInflater = LayoutInflater.from(RouterFrameApplication.instance.applicationContext)
        // The empty view is inflated with no parent; the adapter then hosts it and shows it when
        // the list has no items.
        val view = layoutInflater.inflate(com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        searchAdapter.setEmptyView(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        showEmptyView()
        setupSearchInput()

        // 新闻列表观察
        viewModel.getSearchResult().observe(this, Observer { list ->
            if (entities.size > 0) {
                // Clearing first makes each new result replace the previous one rather than append
                // to it.
                entities.clear()
            }
            entities.addAll(list)
            searchAdapter.notifyDataSetChanged()
        })

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AmberSearchNewActivity)
            adapter = searchAdapter
        }
    }

    private fun setupSearchInput() {
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val queryString = mBinding.etSearch.text.toString()
                // A blank query shows a toast instead of searching.
                if (queryString != "") {
                    viewModel.search("1", queryString)
                } else {
                    ToastUtils.showToast(this, "请输入内容")
                }
                // Returning true consumes the search action. Other editor actions return false and
                // keep their default handling.
                true
            } else {
                false
            }
        }
    }
}
