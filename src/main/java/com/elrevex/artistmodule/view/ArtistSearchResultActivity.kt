/*
 * Shows artist search results for the query passed in the "name" extra and lets the user search
 * again, follow or unfollow, and open detail or web pages from a row. Results come from the view
 * model's search LiveData, and each emission replaces the contents of artistList, which backs the
 * adapter. A follow tap records the tapped artist in selectedArtist and its position in pageIndex.
 * The follow-result observer uses those two fields to flip the flag and redraw that row, so they
 * are set before the request is sent.
 */
package com.elrevex.artistmodule.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistHomeEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.viewmodel.ArtistViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.adapter.ArtistAdapter
import com.elrevex.artistmodule.databinding.ArtistSearchResultBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class ArtistSearchResultActivity : BaseActivity<ArtistSearchResultBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(ArtistViewModel::class.java)
    }
    /**
     * Handed to the adapter at construction and mutated in place, never reassigned.
     */
    val artistList = mutableListOf<ArtistHomeEntity>()
    /**
     * Adapter position of the most recent follow tap; the follow-result observer redraws this row.
     */
    var pageIndex = 0
    /**
     * Artist from the most recent follow tap; it is null until the first such tap.
     */
    var selectedArtist: ArtistHomeEntity? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        val recyclerView = mBinding.recyclerView
        setViewPaddingNavigation(recyclerView, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // This first access creates the lazy adapter, so the list is attached before the login
        // check and stays on screen even if the method returns below.
        recyclerView.adapter = artistAdapter

        // 拿到用户信息
        val userInfo = UserUtils.getLoginInfo() ?: return
        // 获得搜索内容
        val name = intent.getStringExtra("name")
        // 获得列表信息
        viewModel.searchArtist(userInfo.id, userInfo.tokens.access_token, name)
        // Observed once. Later searches from the button or the keyboard emit through the same
        // LiveData, so they refresh this list in place instead of opening another screen.
        val searchArtistLiveData = viewModel.searchResultData()
        searchArtistLiveData.observe(this) {
            sendMessage(5)
            // The list is cleared on every emission, so results never accumulate across searches.
            // With 3 earlier rows and an empty new result, the 3 rows are removed and the empty
            // layout is set.
            if (artistList.size > 0) artistList.clear()
            if (it.content.size > 0) {
                artistList.addAll(it.content)
            } else {
                artistAdapter.setEmptyView(R.layout.artist_empty_layout)
            }
            artistAdapter.notifyDataSetChanged()
        }

        // Prefills the box with the query that opened the screen.
        mBinding.etSearch.setText(name)

        // The term is saved before the empty check, so an empty string also reaches
        // saveSearchHistory; only non-empty text starts a new search.
        mBinding.tvSearch.setOnClickListener {
            val text = mBinding.etSearch.text
            UserUtils.saveSearchHistory(text.toString())
            if (text.toString() != "") {
                viewModel.searchArtist(userInfo.id, userInfo.tokens.access_token, text.toString())
            } else {
                ToastUtils.showToast(this, "请输入内容")
            }
        }

        // The keyboard search action mirrors the button; it returns true when handled and false
        // for any other action.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = mBinding.etSearch.text
                UserUtils.saveSearchHistory(text.toString())
                if (text.toString() != "") {
                    viewModel.searchArtist(userInfo.id, userInfo.tokens.access_token, text.toString())
                } else {
                    ToastUtils.showToast(this, "请输入内容")
                }
                true
            } else {
                false
            }
        }
        val followResultLiveData = viewModel.followResultData()
        // Acts only on a true result and flips the flag whether follow or unfollow was sent. For
        // example, a tap at position 2 with isFollow false sends followArtist, and a true result
        // makes isFollow true and redraws row 2.
        followResultLiveData.observe(this) {
            if (it) {
                sendMessage(7)
                // A null flag is read as false, so it would become true.
                selectedArtist?.let { s -> s.isFollow = !(selectedArtist?.isFollow ?: false) }
                artistAdapter.notifyItemChanged(pageIndex)
            }
        }
    }

    /**
     * Created on first access in initData. It registers four child view ids so taps on them reach
     * the listener below, which chooses an action by the clicked view's id.
     */
    private val artistAdapter: ArtistAdapter by lazy {
        val activity = this@ArtistSearchResultActivity
        ArtistAdapter(artistList, activity, true).apply {
            this.addChildClickViewIds(
                R.id.tv_follow, R.id.tv_arrow, R.id.iv_background, R.id.container_community
            )
            this.setOnItemChildClickListener { adapter, view, position ->
                val artist = adapter.getItem(position) as ArtistHomeEntity
                when (view.id) {
                    R.id.tv_follow -> {
                        selectedArtist = artist
                        pageIndex = position
                        val userInfo = UserUtils.getLoginInfo() ?: return@setOnItemChildClickListener
                        // isFollow is nullable; when it is null neither request is sent, so the
                        // tap only records selectedArtist and pageIndex.
                        if (artist.isFollow == false) {
                            viewModel.followArtist(userInfo.id, userInfo.tokens.access_token, artist.id)
                        } else if (artist.isFollow == true) {
                            viewModel.unfollowArtist(userInfo.id, userInfo.tokens.access_token, artist.id)
                        }
                    }
                    R.id.tv_arrow -> {
                        val bundle = Bundle()
                        val web = Constants.getWebBaseUrl()
                        // The web page address is the base URL from Constants followed by a
                        // community route carrying the artist id.
                        bundle.putString(
                            "webUrl",
                            web + "#/community?artist_id=" + artist.id
                        )
                        openNewActivity("/app/WebActivity", bundle)
                    }
                    // The detail screen opens through an explicit Intent with the id under an "id"
                    // extra, while the other targets go through openNewActivity with a route
                    // string.
                    R.id.iv_background -> {
                        startActivity(
                            Intent(
                                activity, ArtistDetailRevisionActivity::class.java
                            )
                                .putExtra(
                                    "id", artist.id
                                )
                        )
                    }
                    R.id.container_community -> {
                        val bundle = Bundle()
                        val web = Constants.getWebBaseUrl()
                        // Takes the id from articleList rather than artist.id; if articleList is
                        // null, Kotlin string concatenation inserts the text "null".
                        bundle.putString(
                            "webUrl",
                            web + "#/community?artist_id=" + artist.articleList?.artist_id
                        )
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }
            }
        }
    }

    fun contentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun useImmersionBar(): Boolean {
        return true
    }

    override fun createBinding(): ArtistSearchResultBinding {
        return ArtistSearchResultBinding.inflate(layoutInflater)
    }
}
