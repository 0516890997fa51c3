/*
 * Builds the artist search entry screen: a hot-tag area fed by the view model's tag LiveData and a
 * search-history area read from UserUtils, both drawn as child views added into flow containers.
 * The tag data arrives as a list of groups, and pageIndex selects which group is drawn. The
 * next-page control walks forward through the groups, while refresh sets the index back to zero
 * and reloads. Typing a query, tapping a history entry or tapping a hot tag each save the term,
 * redraw the history area and open the result screen with the term under the "name" key.
 * Everything after the back button is wired only when a login is present.
 */
package com.elrevex.artistmodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.R.drawable
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.youth.banner.util.BannerUtils
import com.elrevex.artistmodule.viewmodel.ArtistViewModel
import androidx.core.content.ContextCompat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.databinding.ArtistSearchListBinding

class ArtistSearchListActivity : BaseActivity<ArtistSearchListBinding>() {

    /**
     * Index into tagGroups of the group last requested; after the final next-page tap it equals
     * tagGroups.size, one past the last group, and stays there until refresh sets it back to zero.
     */
    var pageIndex = 0
    private val viewModel by lazy {
        ViewModelProvider(this).get(ArtistViewModel::class.java)
    }
    /**
     * Each inner list is one page of hot tags. The whole list is replaced on every tag emission
     * and stays empty until the first one, so a next-page tap before then moves pageIndex to 1
     * against size 0 and just hides the controls.
     */
    private var tagGroups: List<List<ArtistTagListEntity>> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Without a login the method stops here: no tags are requested, history is not shown, and
        // none of the refresh, next-page or search listeners below are attached, so only the back
        // button works.
        val userInfo = UserUtils.getLoginInfo() ?: return
        // 查询热门搜索
        viewModel.loadArtistTags(userInfo.id, userInfo.tokens.access_token)
        val getArtistTagLiveData = viewModel.artistTagData()
        getArtistTagLiveData.observe(this) {
            tagGroups = it
            if (it.isNotEmpty()) {
                mBinding.containerHot.visibility = View.VISIBLE
                // Relies on pageIndex being a valid group index when the data arrives; the refresh
                // listener sets it to 0 before each reload for that reason.
                showHotTags(tagGroups[pageIndex])
            } else {
                // tagGroups is still replaced with the empty list here, so later next-page taps
                // see size 0.
                mBinding.containerHot.visibility = View.GONE
            }
        }

        // History is read once here for the first display; every later save below re-reads it with
        // getSearchHistory and redraws the area.
        val arrayList = UserUtils.getSearchHistory()
        if (arrayList != null && arrayList.isNotEmpty()) {
            mBinding.containerHistory.visibility = View.VISIBLE
            showSearchHistory(arrayList)
        } else {
            mBinding.containerHistory.visibility = View.GONE
        }

        mBinding.tvRefresh.setOnClickListener {
            // Reset before reloading so the next emission clears the flow and starts again from
            // the first page. The next-page controls are shown again here.
            pageIndex = 0
            mBinding.tvNextPage.visibility = View.VISIBLE
            mBinding.ivNextPage.visibility = View.VISIBLE
            viewModel.loadArtistTags(userInfo.id, userInfo.tokens.access_token)

        }
        mBinding.tvNextPage.setOnClickListener {
            mBinding.tvRefresh.visibility = View.GONE
            // Advance first, then bounds-check. With 3 groups, clicks show pages 1 and 2 and the
            // third click hides the controls. Refresh is hidden from the first click on until the
            // controls are hidden, when it is shown again.
            pageIndex++
            if (tagGroups.size > pageIndex) {
                mBinding.tvNextPage.visibility = View.VISIBLE
                showHotTags(tagGroups[pageIndex])
            } else {
                mBinding.tvNextPage.visibility = View.GONE
                mBinding.ivNextPage.visibility = View.GONE
                mBinding.tvRefresh.visibility = View.VISIBLE
            }
        }

        // The term is saved before the emptiness check, so an empty query is also passed to
        // saveSearchHistory. The toast and the navigation both sit inside the branch where the
        // re-read history is non-empty; if it comes back null or empty, the history area is hidden
        // and nothing else happens.
        mBinding.tvSearch.setOnClickListener {
            val text = mBinding.etSearch.text
            UserUtils.saveSearchHistory(text.toString())
            val arrayList = UserUtils.getSearchHistory()
            if (arrayList != null && arrayList.isNotEmpty()) {
                mBinding.containerHistory.visibility = View.VISIBLE
                showSearchHistory(arrayList)
                // Only non-empty text opens the result screen; ArtistSearchResultActivity reads
                // its query from an intent extra named "name".
                if (text.toString() != "") {
                    val bundle = Bundle()
                    bundle.putString("name", text.toString())
                    openNewActivity("/ArtistModule/ArtistSearchResultActivity", bundle)
                } else {
                    ToastUtils.showToast(this, "请输入内容")
                }
            } else {
                mBinding.containerHistory.visibility = View.GONE
            }
        }

        // Mirrors the search button for the keyboard's search action. Returning true marks the
        // action as handled; any other action returns false so default handling still applies.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = mBinding.etSearch.text
                UserUtils.saveSearchHistory(text.toString())
                val arrayList = UserUtils.getSearchHistory()
                if (arrayList != null && arrayList.isNotEmpty()) {
                    mBinding.containerHistory.visibility = View.VISIBLE
                    showSearchHistory(arrayList)
                    if (text.toString() != "") {
                        val bundle = Bundle()
                        bundle.putString("name", text.toString())
                        openNewActivity("/ArtistModule/ArtistSearchResultActivity", bundle)
                    } else {
                        ToastUtils.showToast(this, "请输入内容")
                    }
                } else {
                    mBinding.containerHistory.visibility = View.GONE
                }
                true
            } else {
                false
            }
        }

    }

    /**
     * Rebuilds the history area from scratch: all children are removed, then one inflated item is
     * added per entry, in list order.
     */
    private fun showSearchHistory(arrayList: List<String>) {
        // h and v become the left and top margins of every item; right and bottom margins are
        // zero.
        val h = BannerUtils.dp2px(7f)
        val v = BannerUtils.dp2px(6f)
        mBinding.flowHistory.removeAllViews()

        // One LayoutParams instance is shared by every item added in this call.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(h, v, 0, 0)

        for (i in arrayList.indices) {

            // Inflated with a null parent, so the item's own root layout attributes are not
            // applied; the shared params passed to addView set its size and margins.
            val view = LayoutInflater.from(this).inflate(R.layout.artist_item_search_history, null)
            val textView = view.findViewById<TextView>(R.id.tv)
            val container = view.findViewById<ConstraintLayout>(R.id.container)
            val delete = view.findViewById<ImageView>(R.id.iv)

            val text = arrayList[i].toString()
            // Entries longer than 7 characters are cut to their first 7, with a leading space and
            // a trailing "...": "abcdefghij" shows as " abcdefg...", while a 7-character entry is
            // shown whole. Only the label is shortened; a tap still uses the full entry.
            textView.text = if (text.length > 7) " " + text.subSequence(0, 7) + "..." else text
            textView.setSingleLine()
            textView.setTextColor(ContextCompat.getColor(this, color.color_C9CACA))
            // Puts the full entry back in the search box, saves it again, redraws this area and
            // opens the result screen. There is no empty-text check here, and navigation happens
            // only when the re-read history is non-empty.
            textView.setOnClickListener {
                mBinding.etSearch.setText(arrayList[i])
                UserUtils.saveSearchHistory(arrayList[i])
                val savedHistory = UserUtils.getSearchHistory()
                if (savedHistory != null && savedHistory.isNotEmpty()) {
                    mBinding.containerHistory.visibility = View.VISIBLE
                    showSearchHistory(savedHistory)
                    val bundle = Bundle()
                    bundle.putString("name", arrayList[i])
                    openNewActivity("/ArtistModule/ArtistSearchResultActivity", bundle)
                } else {
                    mBinding.containerHistory.visibility = View.GONE
                }
            }
            textView.layoutParams = layoutParams
            mBinding.flowHistory.addView(view, layoutParams)
        }
    }

    /**
     * Draws one group of hot tags as plain TextViews built in code, all sharing one LayoutParams
     * instance.
     */
    private fun showHotTags(tags: List<ArtistTagListEntity>) {
        val h = BannerUtils.dp2px(7f)
        val v = BannerUtils.dp2px(6f)
        val x = BannerUtils.dp2px(4f)
        // 页码为 0 时清除已有标签，否则追加
        if (pageIndex == 0) mBinding.flowHotTags.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(h, v, 0, 0)

        for (item in tags) {
            val tagsTextView = TextView(this)
            // setPadding takes pixels, so the horizontal padding is a fixed 14 pixels while the
            // vertical padding is x, the converted value of 4.
            tagsTextView.setPadding(14, x, 14, x)
            val text = item.name
            // Same label rule as history: more than 7 characters become a leading space, the first
            // 7 characters and "...".
            tagsTextView.text = if (text.length > 7) " " + text.subSequence(0, 7) + "..." else text
            tagsTextView.setSingleLine()
            // highlight is nullable; only an explicit true gets the highlighted background, and
            // null or false both get the plain one.
            if (item.highlight == true) {
                tagsTextView.setBackgroundResource(drawable.bg_radius16_ff9328)
            } else {
                tagsTextView.setBackgroundResource(drawable.bg_radius16_f9fafd)
            }
            tagsTextView.setTextColor(ContextCompat.getColor(this, color.color_000000))
            tagsTextView.textSize = 12F
            tagsTextView.layoutParams = layoutParams
            mBinding.flowHotTags.addView(tagsTextView, layoutParams)
            // Unlike a history tap, the result screen opens even when the re-read history is null
            // or empty, because the navigation sits outside that check.
            tagsTextView.setOnClickListener {
                mBinding.etSearch.setText(item.name)
                UserUtils.saveSearchHistory(item.name)
                val savedHistory = UserUtils.getSearchHistory()
                if (savedHistory != null && savedHistory.isNotEmpty()) {
                    mBinding.containerHistory.visibility = View.VISIBLE
                    showSearchHistory(savedHistory)
                } else {
                    mBinding.containerHistory.visibility = View.GONE
                }
                val bundle = Bundle()
                bundle.putString("name", item.name)
                openNewActivity("/ArtistModule/ArtistSearchResultActivity", bundle)
            }
        }
    }

    override fun createBinding(): ArtistSearchListBinding {
        return ArtistSearchListBinding.inflate(layoutInflater)
    }

    fun contentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun useImmersionBar(): Boolean {
        return true
    }
}
