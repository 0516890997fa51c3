/*
 * Shows a paged list of followed channels with pull-to-refresh, load-more, a filter popup and
 * per-row actions to unfollow or open a profile. Every action that changes the list first sets
 * pageNum, isRefresh and filterType, then calls requestData, which passes them to the view model.
 * The followList observer clears dataList only when isRefresh is true, so that flag must be set
 * before each request. A successful unfollow and every onResume both reload page 1 with the
 * current filter.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.CancelFollowTipDialog
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.R.drawable
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.adapter.FollowListAdapter
import com.elrevex.minemodule.databinding.MineActivityMyFollowBinding
import com.elrevex.minemodule.databinding.MinePopDownBinding
import com.elrevex.minemodule.viewmodel.FollowViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils

class MyFollowActivity : BaseActivity<MineActivityMyFollowBinding>(),
    OnLoadMoreListener, OnRefreshListener{
    /**
     * Nothing here changes sortType, so every request sends 0.
     */
    private var sortType = 0
    /**
     * Set to 0 or 1 by the two popup entries and kept across refresh and load-more, so paging
     * stays inside the chosen filter.
     */
    private var filterType = 0
    private var pageNum = 1
    /**
     * Read by the followList observer: true replaces the list with the response, false appends the
     * response after the current items.
     */
    private var isRefresh = true
    /**
     * The adapter is built around this same list, so it is changed in place and then notified
     * rather than replaced.
     */
    private val dataList : MutableList<ChannelListEntityForData> = mutableListOf()

    private val viewModel: FollowViewModel by lazy {
        ViewModelProvider(this).get(FollowViewModel::class.java)
    }
    /**
     * Inflated once and reused by every popup, so the text colors set on its entries carry over
     * between showings.
     */
    private val downPopWindowBinding : MinePopDownBinding by lazy { MinePopDownBinding.inflate(layoutInflater)}
    private val followAdapter by lazy {
        FollowListAdapter(dataList)
    }

    private fun showDownPopWindow() {
        // Height is the screen height minus the filter tab and the status bar. For example, 2400 -
        // 120 - 80 = 2200 px fills the space below the tab. Passing true makes the popup
        // focusable.
        val popupWindow = PopupWindow(
            downPopWindowBinding.root,
            DisplayUtils.getScreenWidth(this),
            DisplayUtils.getScreenHeight(this) - mBinding.filterTab.height - DisplayUtils.getStatusHeight(this),
            true
        )
        popupWindow.showAsDropDown(mBinding.filterTab,0,0, Gravity.CENTER)

        // Listeners are set again after each show so they capture the popup just created and
        // dismiss that one.
        downPopWindowBinding.filterOne.setOnClickListener { onFilterOneSelected(popupWindow,it) }
        downPopWindowBinding.filterTwo.setOnClickListener { onFilterTwoSelected(popupWindow,it) }
    }


    /**
     * Resets to page 1 and refresh mode before requesting, so the observer replaces the list
     * instead of appending. The chosen entry is highlighted and the other is greyed.
     */
    private fun onFilterOneSelected(popupWindow: PopupWindow,v : View) {
        filterType = 0
        pageNum = 1
        isRefresh = true
        popupWindow.dismiss()
        downPopWindowBinding.filterTwo.setTextColor(ContextCompat.getColor(this,color.color_333333))
        downPopWindowBinding.filterOne.setTextColor(ContextCompat.getColor(this, color.color_FFBA4A))
        requestData()
    }


    private fun onFilterTwoSelected(popupWindow: PopupWindow,v : View) {
        filterType = 1
        pageNum = 1
        isRefresh = true
        popupWindow.dismiss()
        downPopWindowBinding.filterTwo.setTextColor(ContextCompat.getColor(this,color.color_FFBA4A))
        downPopWindowBinding.filterOne.setTextColor(ContextCompat.getColor(this, color.color_333333))
        requestData()
    }


    /**
     * Setting isRefresh to false makes the observer append the next page after the items already
     * shown.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        isRefresh = false
        requestData()
    }

    /**
     * Called on every list response, so whichever of refresh or load-more started the request is
     * ended.
     */
    private fun finishRefreshLoad() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    // Configures refresh/load-more behaviour and registers this activity as listener
    private fun initSmartRefresh() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    /**
     * position indexes dataList directly because the adapter is bound to that list.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.tv_btn->{
                val cancelFollowDialog = CancelFollowTipDialog(this)
                cancelFollowDialog.setOnSureClickListener {
                    cancelFollowDialog.dismiss()
                    // A null userId is sent as an empty string. The list reloads only when
                    // cancelFollowResult reports true.
                    viewModel.cancelFollow(dataList[position].userId ?: "")
                }
                XPopup.Builder(this).maxWidth(DisplayUtils.convertDp2Pixel(300f,this).toInt()).asCustom(cancelFollowDialog).show()
            }
            R.id.iv_avatar,R.id.tv_name->{
                val bundle = Bundle()
                // The profile screen receives the row's userId, or an empty string when it is
                // null.
                bundle.putString("queryUserID", dataList[position].userId ?: "")
                bundle.putBoolean("canDragTopLayout", false)
                openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
            }
        }
    }

    override fun setupViews(): Boolean {
        initSmartRefresh()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = followAdapter
        followAdapter.addChildClickViewIds(R.id.tv_btn, R.id.iv_avatar, R.id.tv_name)
        followAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        ContextCompat.getDrawable(this,drawable.bg_radius15_ffba4a)
        ContextCompat.getDrawable(this,drawable.bg_radius15_f9f9f9)
        ContextCompat.getColor(this,color.color_333333)
        ContextCompat.getColor(this,color.color_999999)

        mBinding.backBtn.setOnClickListener { onBackClick(it) }
        mBinding.rightBtn.setOnClickListener { onRightClick(it) }
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Clears the list before adding the response only in refresh mode. A null data field adds
        // nothing.
        viewModel.followList().observe(this) {
            if (isRefresh) dataList.clear()
            finishRefreshLoad()
            dataList.addAll(it.data ?: mutableListOf())
            followAdapter.notifyDataSetChanged()
        }

        // A false result leaves the list and paging untouched.
        viewModel.cancelFollowResult().observe(this) {
            if (it) {
                isRefresh = true
                pageNum = 1
                requestData()
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        isRefresh = true
        requestData()
    }

    /**
     * Reloads from page 1 whenever the screen returns to the foreground, which drops any extra
     * pages loaded earlier.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        isRefresh = true
        requestData()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRightClick(view: View) {
        postShowDownPopWindow()
    }

    private fun postShowDownPopWindow() {
        // Posting waits until the filter tab has been laid out, so the popup height is computed
        // from the tab's measured height.
        mBinding.filterTab.post {
            showDownPopWindow()
        }
    }

    override fun createBinding(): MineActivityMyFollowBinding {
        return MineActivityMyFollowBinding.inflate(layoutInflater)

    }

    private fun requestData() {
        viewModel.requestFollowList(pageNum, sortType, filterType)
    }
}
