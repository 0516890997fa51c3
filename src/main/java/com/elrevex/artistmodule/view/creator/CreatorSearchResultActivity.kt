/*
 * Shows paged creator search results for the text in the search box, and sends the tapped
 * creator's userId out as an EventBus event before closing. The keyboard search action and
 * pull-to-refresh restart at page 1, while load-more moves to the next page, and each path calls
 * requestSearch to ask the view model for one page. Results come back through the two LiveData
 * observers set up in initData: a success replaces or extends channelList, and a failure steps the
 * page back and shows a toast. Both outcomes end in updateLoadState, which stops the spinners and
 * allows load-more only while pages remain.
 */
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
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.lxj.xpopup.util.KeyboardUtils
import com.elrevex.artistmodule.adapter.SearchCreatorAdapter
import com.elrevex.artistmodule.viewmodel.CreatorSearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.databinding.ActivityCreatorSearchResultBinding

class CreatorSearchResultActivity : BaseActivity<ActivityCreatorSearchResultBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    private var adapter: SearchCreatorAdapter? = null

    var viewModel: CreatorSearchViewModel? = null

    fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A hardware Enter key counts only on key-down, so the key-up of the same press does not
        // start a second search.
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
        if (isSearch) {
            // Setting isRefresh makes the success handler clear the old results instead of
            // appending to them.
            isRefresh = true
            pageIndex = 1
            requestSearch()
            KeyboardUtils.hideSoftInput(mBinding.searchInput)// 点击搜索时让Keyboard消失
        }
        return isSearch
    }

    private var channelList = ArrayList<ChannelListEntityForData>()
    private var pageIndex = 1   //当前页
    private var totalPages = 1   //总页数
    private var pageSize = 20   //单页展示个数
    private var isRefresh = true

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The page number goes up before the request, and updateSearchFail moves it back down if
        // the request fails.
        pageIndex++
        requestSearch()
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // For example, with pageIndex 3 and totalPages 3, load-more is turned off and the footer
        // shows that there is no more data.
        if (pageIndex >= totalPages) {//已经加载全部数据
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Load-more starts disabled and is only turned on by updateLoadState once a response reports
     * more than one page.
     */
    private fun initRefreshLayout() {
        //设置刷新
        mBinding.refreshLayout.setEnableRefresh(true)
        //设置加载更多
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    private fun requestSearch() {
        val input = mBinding.searchInput.text.toString()
        // No request is sent for empty input, but updateLoadState still runs so a started refresh
        // or load-more animation is finished.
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

    override fun setupViews(): Boolean {
        mBinding.back.setOnClickListener {
            onBackClick(it)
        }
        // The adapter is given the same channelList instance, so later changes to that list only
        // need notify calls.
        adapter = SearchCreatorAdapter(
            R.layout.artist_item_search_creator_layout,
            channelList
        )
        mBinding.resultList.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.resultList.adapter = adapter
        adapter?.setEmptyView(R.layout.artist_empty_layout)
        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        // it is the clicked position, used as an index into channelList.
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
        // A failed page 2 goes back to 1, and the value never drops below 1.
        pageIndex--
        if (pageIndex <= 0) pageIndex = 1
        ToastUtils.showToast(applicationContext, msg)
        updateLoadState()
    }

    private fun updateChannelListSuccess(entity: ChannelListEntity) {
        if (isRefresh) channelList.clear()
        channelList.addAll(entity.data ?: ArrayList())
        // A missing totalPage is treated as a single page, which turns load-more off.
        totalPages = entity.totalPage ?: 1
        if (isRefresh) {
            adapter?.notifyDataSetChanged()
        } else {
            if ((entity.data?.size ?: 0) > 0) {
                try {
                    // The start position is the new size minus the added count, so 20 old rows
                    // plus 20 new ones means inserting 20 rows at position 20.
                    adapter?.notifyItemRangeInserted(channelList.size - entity.data!!.size, entity.data!!.size)//刷新插入的数据
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        updateLoadState()
    }

    /**
     * Pull-to-refresh runs the current query again from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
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
