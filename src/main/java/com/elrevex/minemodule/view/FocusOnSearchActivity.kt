/*
 * Search screen for followed persons: pressing the keyboard search action, pulling to refresh or
 * scrolling to load more sets the refreshing flag and calls search, which asks the view model for
 * one page. Results come back through LiveData and either replace or extend personList, the same
 * list the adapter displays. Paging uses a timestamp cursor: a fresh search sends the current
 * time, and a load-more sends the timestamp of the last shown item. Unfollowing stores the tapped
 * row in selectedPosition so the removal observer knows which row to drop.
 */
package com.elrevex.minemodule.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.FocusOnPersonInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.util.KeyboardUtils
import com.elrevex.minemodule.adapter.FocusOnCommonAdapter
import com.elrevex.minemodule.adapter.FocusOnStarAdapter
import com.elrevex.minemodule.databinding.MineActivityFocusOnSearchBinding
import com.elrevex.minemodule.viewmodel.FocusOnSearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import java.util.Date

class FocusOnSearchActivity : BaseActivity<MineActivityFocusOnSearchBinding>(),OnLoadMoreListener,
    OnRefreshListener {

    private var viewModel: FocusOnSearchViewModel?= null
    private var adapter: BaseQuickAdapter<FocusOnPersonInfo, BaseViewHolder>? = null
    /**
     * Row index of the latest unfollow request, read later by the removal observer when the view
     * model reports success.
     */
    private var selectedPosition = 0
    /**
     * "artist" selects the star adapter and enables jumping to a detail page; any other value uses
     * the common adapter, and tapping jump does nothing.
     */
    private var pageType = ""
    /**
     * Passed by reference to the adapter, so every change here must be followed by a notify call
     * on the adapter.
     */
    private val personList = arrayListOf<FocusOnPersonInfo>()
    // true: the next search result replaces the list; false: it is appended
    private var refreshing = true

    override fun setupViews(): Boolean {
        setViewPaddingNavigation(mBinding.focusOnRecyclerView,this)
        val bundle = intent.extras
        // Falls back to "artist" when there are no extras or the key is missing.
        pageType = bundle?.getString("type","artist")?: "artist"

        mBinding.let {
            it.backButton.setOnClickListener(this::handleBackClick)
            it.searchEditText.setOnEditorActionListener(editorActionListener)
            setupRefreshLayout()
        }

        return true
    }


    private fun setupRefreshLayout() {
        mBinding.refreshLayout.let {
            it.setEnableRefresh(true)
            // Load-more stays off until updateLoadState sees a result whose last item is not
            // marked last.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(FocusOnSearchViewModel::class.java)
        if ("artist" == pageType) {
            adapter = FocusOnStarAdapter(R.layout.mine_itemview_focuson_star, personList)
            (adapter as FocusOnStarAdapter).setOnJumpClickListener(this::jumpBtnClickListener,this::cancelFocusOnClickListener)
        }else {
            adapter = FocusOnCommonAdapter(R.layout.mine_itemview_focuson_common, personList)
            (adapter as FocusOnCommonAdapter).setOnJumpClickListener(this::jumpBtnClickListener,this::cancelFocusOnClickListener)
        }
        mBinding.focusOnRecyclerView.let {
            it.layoutManager = LinearLayoutManager(this@FocusOnSearchActivity)
            it.adapter = adapter
        }
        // Shown whenever personList is empty, including before the first search.
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)

        viewModel?.personsLiveData()?.observe(this) { list ->
            if(refreshing){
                personList.clear()
            }
            personList.addAll(list)
            if(refreshing){
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount?:0) > 0) {
                    // Jumps back to the top so a new search does not open mid-list.
                    mBinding.focusOnRecyclerView.smoothScrollToPosition(0)
                }
            }else {
                // Only the appended rows are announced; for example, 20 rows plus 10 new ones
                // gives size 30, so 10 rows are inserted starting at index 20.
                adapter?.notifyItemRangeInserted(personList.size - list.size, list.size)
            }
            updateLoadState()
        }
        viewModel?.messageLiveData()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            // Errors also stop the refresh and load-more animations, which would otherwise keep
            // spinning.
            updateLoadState()
        }
        viewModel?.removedPositionLiveData()?.observe(this) {
            personList.removeAt(selectedPosition)
            adapter?.notifyItemRemoved(selectedPosition)
        }

        // 显示键盘
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard()
        }, 500)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(mBinding.searchEditText)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun cancelFocusOnClickListener(position: Int) {
        selectedPosition = position
        // Without a logged-in user no request is sent, but selectedPosition has already been
        // overwritten.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.cancelFocusOn(user.id, user.tokens.access_token, personList[position].id)
    }

    private fun jumpBtnClickListener(position: Int) {
        val bundle = Bundle()
        when (pageType) {
            "artist" -> {
                bundle.putString("id", personList[position].id)
                openNewActivity("/ArtistModule/ArtistDetailRevisionActivity", bundle)
            }
        }
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(v)
            // A keyboard search always starts over from the newest results.
            refreshing = true
            search()
            true
        } else {
            false
        }
    }

    private fun search() {
        // An empty query sends nothing and only stops any running refresh or load-more animation.
        if (TextUtils.isEmpty(mBinding.searchEditText.text)) {
            updateLoadState()
            return
        }
        val user = UserUtils.getLoginInfo() ?: return
        var timeStamp = Date().time
        // Cursor paging: on load-more, the last item's timestamp asks for entries older than what
        // is shown.
        if (!refreshing && personList.size > 0) {
            timeStamp = personList[personList.size - 1].timestamp
        }
        viewModel?.searchPersons(user.id, user.tokens.access_token, pageType, timeStamp, mBinding.searchEditText.text.toString())
    }


    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Load-more stays on only while the list is non-empty and its last item is not flagged
        // last; otherwise the footer shows that there is no more data.
        if (personList.size != 0 && !personList[personList.size - 1].last) {
            mBinding.refreshLayout.setEnableLoadMore(true)
        } else {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard first so it does not stay open during the exit transition.
        KeyboardUtils.hideSoftInput(mBinding.searchEditText)
        finishAfterTransition()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        search()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        search()
    }

    override fun createBinding(): MineActivityFocusOnSearchBinding {
        return MineActivityFocusOnSearchBinding.inflate(layoutInflater)
    }

}
