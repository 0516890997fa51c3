/*
 * Runs a search screen that switches between two lists: hot words with a search-history header
 * while the input is empty, and music results under a paged artist header once text is present.
 * Each text change either starts a fresh artist and music search or reloads hot words and history.
 * The view model's live data refills mutable lists that the adapters read by reference. The empty
 * view depends on two flags that are reset before each search. Follow actions record the tapped
 * row in selectedPosition so that the follow-result observer knows which artist to update.
 */
package com.elrevex.artistmodule.view.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.dialog.CancelAddDialog
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.HotWordEntity
import com.elrevex.artistmodule.entity.SearchMusicEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.hideKeyboard
import com.elrevex.artistmodule.viewmodel.HotSearchViewModel
import com.elrevex.artistmodule.adapter.ArtistResultAdapter
import com.elrevex.artistmodule.adapter.HotWordAdapter
import com.elrevex.artistmodule.adapter.SearchMusicAdapter
import com.elrevex.artistmodule.databinding.ActivityHotSearchBinding
import com.elrevex.artistmodule.databinding.EmptySearchResultBinding
import com.elrevex.artistmodule.databinding.HeaderSearchBinding
import com.elrevex.artistmodule.databinding.HeaderSearchResultBinding
import com.elrevex.artistmodule.databinding.ItemFastFlowTextBinding
import com.elrevex.artistmodule.databinding.ItemFlowIconBinding
import com.elrevex.artistmodule.widget.TagFlowAdapter
import com.valmelio.commonlibrary.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class HotSearchActivity : BaseActivity<ActivityHotSearchBinding>() {

    /**
     * The header views are inflated on first use and attached to their adapters in setupViews.
     */
    private val headerSearchBinding by lazy { HeaderSearchBinding.inflate(layoutInflater) }
    private val headerSearchResultBinding by lazy { HeaderSearchResultBinding.inflate(layoutInflater) }
    private val emptySearchResultBinding by lazy { EmptySearchResultBinding.inflate(layoutInflater) }
    private val viewModel: HotSearchViewModel by lazy {
        ViewModelProvider(this).get(HotSearchViewModel::class.java)
    }

    /**
     * The adapters hold these exact list instances, so the observers clear and refill them in
     * place rather than assigning new lists.
     */
    private var hotWords: MutableList<HotWordEntity> = mutableListOf()
    private var searchMusicList: MutableList<SearchMusicEntity> = mutableListOf()
    private var artists: MutableList<ChannelListEntityForData> = mutableListOf()
    private val hotAdapter: HotWordAdapter by lazy { HotWordAdapter(hotWords) }
    /**
     * Tapping a music result opens the player for that item's albumCompId, starting at position 0.
     */
    private val searchResultAdapter: SearchMusicAdapter by lazy { SearchMusicAdapter(searchMusicList).apply {
        setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("compositionId", searchMusicList[position].albumCompId)
            bundle.putInt("position", 0)
            bundle.putBoolean("isHidePerson", true)
            ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
        }
    } }
    private val artistAdapter: ArtistResultAdapter by lazy { ArtistResultAdapter(artists).apply {
        // tv_follow must be registered here, or the child click listener below never fires for it.
        addChildClickViewIds(R.id.tv_follow)
        setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.tv_follow -> {
                    // This stores the tapped row so the follow-result observer can update and
                    // refresh that row when the result arrives.
                    selectedPosition = position
                    // Only an explicit true counts as already followed and asks for confirmation
                    // before unfollowing; false or null follows straight away.
                    if (artists[position].subFlag == true) {
                        val cancelAddDialog = CancelAddDialog(this@HotSearchActivity)
                        cancelAddDialog.setOnCancelClickListener { cancelAddDialog.dismiss()
                            // A null userId is sent as an empty string.
                            viewModel.unfollow(artists[position].userId?:"") }
                        com.lxj.xpopup.XPopup.Builder(this@HotSearchActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(cancelAddDialog).show()
                    } else {
                        viewModel.follow(artists[position].userId?:"")
                    }
                }
            }
        }
        // Tapping an artist row opens that artist's info page, keyed by userId.
        setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("queryUserID", artists[position].userId)
            bundle.putBoolean("canDragTopLayout", false)
            ARouter.getInstance().build("/ArtistModule/ArtistInfoPageActivity").with(bundle).navigation()
        }
    } }
    private var selectedPosition: Int = 0

    private var keyword: String = ""
    /**
     * The artist page is 1-based; totalPages comes from the latest artist response.
     */
    private var currentPage = 1
    private var totalPages = 1
    /**
     * Each flag is true when its latest result list came back empty; the empty view needs both to
     * be true.
     */
    private var artistListEmpty = false
    private var searchResultEmpty = false

    override fun createBinding(): ActivityHotSearchBinding = ActivityHotSearchBinding.inflate(layoutInflater)

    override fun setupViews(): Boolean {
        setViewPaddingNavigation(mBinding.recyclerHot, this)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.recyclerHot.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerHot.adapter = hotAdapter
        hotAdapter.setHeaderView(headerSearchBinding.root)
        // Setting the text fires the text watcher below, and that is what runs the search for the
        // tapped hot word.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            hideKeyboard(this)
            viewModel.saveSearchHistory(hotWords[position].text ?: "")
            mBinding.etInput.setText(hotWords[position].text ?: "")
            // The caret goes to the end of the text, capped at 100. For example, a 30-character
            // word puts it at 30, and a 150-character word puts it at 100.
            if ((hotWords[position].text?.length ?: 0) < 100) {
                mBinding.etInput.setSelection(hotWords[position].text?.length ?: 0)
            } else {
                mBinding.etInput.setSelection(100)
            }
        }
        mBinding.recyclerResult.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerResult.adapter = searchResultAdapter
        searchResultAdapter.setHeaderView(headerSearchResultBinding.root)
        headerSearchResultBinding.recyclerArtist.layoutManager = LinearLayoutManager(this)
        headerSearchResultBinding.recyclerArtist.adapter = artistAdapter
        // For example, with totalPages 3 and currentPage 3, the value becomes 4, which exceeds 3,
        // so it wraps to page 1.
        headerSearchResultBinding.tvSearchChange.setOnClickListener {
            // Next page of artists, wrapping back to the first after the last
            currentPage += 1
            if (currentPage > totalPages) {
                currentPage = 1
            }
            viewModel.searchArtists(keyword, currentPage)
        }
        // The search key does not start a search directly. It saves the keyword, and re-setting
        // the same text fires the watcher again, which repeats the search from page 1.
        mBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            when(actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.saveSearchHistory(keyword)
                    mBinding.etInput.setText(keyword)
                    if (keyword.length < 100) {
                        mBinding.etInput.setSelection(keyword.length)
                    } else
                        mBinding.etInput.setSelection(100)
                    hideKeyboard(this)
                    // Returning true consumes the action; every other action id returns false and
                    // keeps default handling.
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isEmpty is true for both null and zero-length text, so clearing the field always
                // switches back to the hot-word view.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.recyclerResult.visibility = View.VISIBLE
                    mBinding.ivClose.visibility = View.VISIBLE
                    mBinding.recyclerHot.visibility = View.GONE
                    // The keyword is kept for the change-page button and for saving history on the
                    // search key.
                    keyword = s.toString()
                    searchKeyword(s.toString())
                } else {
                    mBinding.recyclerResult.visibility = View.GONE
                    mBinding.recyclerHot.visibility = View.VISIBLE
                    mBinding.ivClose.visibility = View.GONE
                    loadHotData()
                }
            }
        })
        // Clearing goes through the watcher, which hides results and reloads hot words and
        // history.
        mBinding.ivClose.setOnClickListener {
            mBinding.etInput.setText("")
        }
        headerSearchBinding.tvSearchClear.setOnClickListener {
            viewModel.clearSearchHistory()
        }
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Loading is requested before observing; each observer receives the latest value once it
        // is registered.
        loadHotData()
        viewModel.getHotWordData().observe(this) { hotWords ->
            if (this.hotWords.size > 0) {
                this.hotWords.clear()
            }
            this.hotWords.addAll(hotWords)
            // The hot-word section title is hidden when the list is empty.
            headerSearchBinding.tvSearchHot.visibility = if (this.hotWords.size != 0) View.VISIBLE else View.GONE
            hotAdapter.notifyDataSetChanged()
        }
        viewModel.getSearchMusicData().observe(this) { searchMusicList ->
            if (this.searchMusicList.size > 0) {
                this.searchMusicList.clear()
            }
            this.searchMusicList.addAll(searchMusicList)
            // Whichever of the music and artist responses arrives second decides the empty view.
            // searchKeyword resets both flags, so the first arrival alone never shows it.
            searchResultEmpty = searchMusicList.size == 0
            if (artistListEmpty && searchResultEmpty)
                searchResultAdapter.setEmptyView(emptySearchResultBinding.root)
            else
                searchResultAdapter.removeEmptyView()
            searchResultAdapter.notifyDataSetChanged()
            headerSearchResultBinding.tvSearchHot.visibility = if (this.searchMusicList.size != 0) View.VISIBLE else View.GONE
        }
        viewModel.getSearchHistoryData().observe(this) { history ->
            if (history != null) {
                headerSearchBinding.tvSearchHistory.visibility = View.VISIBLE
                headerSearchBinding.tvSearchClear.visibility = View.VISIBLE
                headerSearchBinding.flowLayoutHistory.visibility = View.VISIBLE
                // A new flow adapter is built on every history emission.
                headerSearchBinding.flowLayoutHistory.adapter = TagFlowAdapter<String>(
                    history,
                    { inflater, parent, item, position ->
                        ItemFastFlowTextBinding.inflate(inflater).also {
                            // Items longer than 22 characters show only their first 22, followed
                            // by an ellipsis. For example, a 30-character entry is cut to 22.
                            it.tvItem.text = if (item.length > 22) item.subSequence(0, 22).toString() + "..." else item
                        }.root
                    },
                    { _, item, _ ->
                        viewModel.saveSearchHistory(item)
                        mBinding.etInput.setText(item)
                        if (item.length < 100) {
                            mBinding.etInput.setSelection(item.length)
                        } else
                            mBinding.etInput.setSelection(100)
                        hideKeyboard(this)
                    },
                    expandView = { inflater, parent ->
                        ItemFlowIconBinding.inflate(inflater).also {
                            // The collapsed state shows the down icon; onExpand swaps it to the up
                            // icon while expanded and back when collapsed.
                            it.ivIcon.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_search_down)
                        }.root
                    },
                    onExpand = { v, isExpand ->
                        if (isExpand) {
                            (v as? ImageView)?.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_search_history_up)
                        } else {
                            (v as? ImageView)?.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_search_down)
                        }
                        false
                    }
                )
            } else {
                headerSearchBinding.tvSearchHistory.visibility = View.GONE
                headerSearchBinding.tvSearchClear.visibility = View.GONE
                headerSearchBinding.flowLayoutHistory.visibility = View.GONE
            }
        }
        viewModel.getArtistData().observe(this) { hotData ->
            totalPages = hotData.totalPage ?: 1
            if (artists.size > 0) {
                artists.clear()
            }
            // Null data is treated as an empty page.
            artists.addAll(hotData.data ?: arrayListOf())
            artistListEmpty = artists.size == 0
            if (artistListEmpty && searchResultEmpty)
                searchResultAdapter.setEmptyView(emptySearchResultBinding.root)
            else
                searchResultAdapter.removeEmptyView()
            // The artist title, change button and artist list are shown or hidden together,
            // depending on whether this page has artists.
            headerSearchResultBinding.tvSearchHistory.visibility = if (artists.size !=0) View.VISIBLE else View.GONE
            headerSearchResultBinding.tvSearchChange.visibility = if (artists.size !=0) View.VISIBLE else View.GONE
            headerSearchResultBinding.recyclerArtist.visibility = if (artists.size != 0) View.VISIBLE else View.GONE
            artistAdapter.notifyDataSetChanged()
            // The artist list sits in the music adapter's header, so that adapter is refreshed as
            // well.
            searchResultAdapter.notifyDataSetChanged()
        }
        // Any refresh signal reloads both hot words and history.
        viewModel.getRefreshData().observe(this) {
            loadHotData()
        }
        viewModel.getSaveHistoryResult().observe(this) {
        }
        viewModel.getFollowResult().observe(this) {
            // Only the row stored in selectedPosition is updated and redrawn. True marks it
            // followed and shows a toast; false marks it not followed.
            if (it) {
                artists[selectedPosition].subFlag = true
                artistAdapter.notifyItemChanged(selectedPosition)
                ToastUtils.showToast(this, "关注成功")
            } else {
                artists[selectedPosition].subFlag = false
                artistAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Hot words and history are always requested together, because they share the hot-list header.
     */
    private fun loadHotData() {
        viewModel.loadHotWords()
        viewModel.loadSearchHistory()
    }

    /**
     * Resetting the page and both empty flags before the requests keeps paging and the empty view
     * tied to this keyword.
     */
    private fun searchKeyword(keyword: String) {
        currentPage = 1
        artistListEmpty = false
        searchResultEmpty = false
        viewModel.searchArtists(keyword, currentPage)
        viewModel.searchMusic(keyword)
    }
}
