package com.elrevex.artistmodule.view.creator

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.lxj.xpopup.util.KeyboardUtils
import fe.SearchCreatorAdapter
import me.CreatorSearchViewModel
import nm.f_2
import org.greenrobot.eventbus.EventBus
import pm.e_2
import pm.g_2
import rn.ToastUtils2
import td.ActivityCreatorSearchResultBinding

class CreatorSearchResultActivity : BaseActivity<ActivityCreatorSearchResultBinding>(), g_2,
    e_2 {

    private var adapter: SearchCreatorAdapter? = null

    var viewModel: CreatorSearchViewModel? = null

    fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Search, send, done, or an Enter key-down all start a fresh search from page 1. Returning
        // true consumes the event.
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
        if (isSearch) {
            isRefresh = true
            pageIndex = 1
            requestSearch()
            KeyboardUtils.c(binding.searchInput)// 点击搜索时让Keyboard消失
        }
        return isSearch
    }

    private var channelList = ArrayList<ChannelListEntityForData>()
    private var pageIndex = 1   //当前页
    private var totalPages = 1   //总页数
    private var pageSize = 20   //单页展示个数
    private var isRefresh = true

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        // The page is advanced before the request and rolled back if it fails.
        pageIndex++
        requestSearch()
    }

    private fun updateLoadState() {
        binding.refreshLayout.r()
        binding.refreshLayout.m()
        // Load-more is turned off once the current page reaches the total page count.
        if (pageIndex >= totalPages) {//已经加载全部数据
            binding.refreshLayout.G(false)
            binding.refreshLayout.q()
        } else {
            binding.refreshLayout.G(true)
            binding.refreshLayout.L(false)
        }
    }

    private fun initRefreshLayout() {
        //设置刷新
        binding.refreshLayout.J(true)
        //设置加载更多
        binding.refreshLayout.G(false)
        binding.refreshLayout.N(this)
        binding.refreshLayout.M(this)
    }

    private fun requestSearch() {
        val input = binding.searchInput.text.toString()
        // With no query nothing is sent, but the refresh and load-more indicators must still be
        // stopped.
        if (TextUtils.isEmpty(input)) {
            updateLoadState()
            return
        }
        viewModel?.searchCreator(
            input,
            pageIndex,
            pageSize
        )
    }

    override fun initView(): Boolean {
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        adapter = SearchCreatorAdapter(
            R.layout.artist_item_search_creator_layout,
            channelList
        )
        binding.resultList.layoutManager = LinearLayoutManager(applicationContext)
        binding.resultList.adapter = adapter
        adapter?.setEmptyView(R.layout.artist_empty_layout)
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        adapter?.registerItemClickListener {
            EventBus.getDefault()
                .post(JSInterfaceEvent("choose_search_creator", channelList[it].userId))
            finish()
        }
        initRefreshLayout()
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(
            CreatorSearchViewModel::class.java
        )
        viewModel?.searchFailData()?.observe(this) {
            updateSearchFail(it)
        }
        viewModel?.channelListData()?.observe(this) {
            updateChannelListSuccess(it)
        }
    }

    private fun updateSearchFail(msg: String) {
        // Undoes the page step taken before a load-more request. A failed refresh would reach 0,
        // so the floor keeps it at 1.
        pageIndex--
        if (pageIndex <= 0) pageIndex = 1
        ToastUtils2.show(applicationContext, msg)
        updateLoadState()
    }

    private fun updateChannelListSuccess(entity: ChannelListEntity) {
        // A refresh replaces the list; a later page is appended to it.
        if (isRefresh) channelList.clear()
        channelList.addAll(entity.data ?: ArrayList())
        // A missing total counts as one page, which stops further loading.
        totalPages = entity.totalPage ?: 1
        if (isRefresh) {
            adapter?.notifyDataSetChanged()
        } else {
            if ((entity.data?.size ?: 0) > 0) {
                try {
                    // New rows sit at the end, so their first index is old size; e.g. 20 rows plus
                    // 20 new gives 20.
                    adapter?.notifyItemInserted(channelList.size - entity.data!!.size)//刷新插入的数据
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        updateLoadState()
    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        pageIndex = 1
        requestSearch()
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun createBinding(): ActivityCreatorSearchResultBinding {
        return ActivityCreatorSearchResultBinding.inflate(
            layoutInflater
        )
    }

}
