/*
 * Runs the offline music home screen: a pull-to-refresh list of albums with their batch cards,
 * album taps that load the album's music, and dialogs for leaving offline mode. initView sets up
 * the refresh layout, the empty view and an adapter bound to the shared dataList. initData binds
 * the player to lifecycleScope, subscribes to three ViewModel observables and then requests the
 * album list. Each list emission refills dataList in place and may restore the last played album
 * once. One second after initData a confirm dialog appears, and onDestroy releases the player and
 * drops that pending dialog.
 */
package com.elrevex.offline.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.offline.databinding.OfflineActivityHomePageBinding
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.viewmodel.OffLineMusicHomePageViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.databinding.CommonSimpleEmptyLayoutBinding
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openFloatPlayerMenu
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.launch

class OffLineMusicHomePageActivity : BaseActivity<OfflineActivityHomePageBinding>(),
    OnRefreshListener {
    /**
     * The adapter holds this same list instance, so updates must mutate it with clear/addAll
     * rather than reassign it; each entry pairs an album with its batch cards.
     */
    private var dataList: ArrayList<Pair<AlbumInfoTable, ArrayList<AlbumBatchCardTable>>> =
        arrayListOf()
    private var adapter: OffLineMusicAdapter? = null
    private var viewModel: OffLineMusicHomePageViewModel? = null
    private var emptyBinding: CommonSimpleEmptyLayoutBinding? = null
    /**
     * 292dp converted to pixels once, when the Activity is constructed; it caps the width of both
     * dialogs.
     */
    private var dialogWidth: Int =
        DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
    /**
     * Stays true until a list with at least one album arrives while the player queue is empty, so
     * the history restore is attempted at most once.
     */
    private var firstLoadList = true
    /**
     * Main-looper handler whose only task is the delayed dialog; onDestroy clears it so the dialog
     * cannot be posted after the Activity is gone.
     */
    private val netDialogHandler = Handler(Looper.getMainLooper())

    override fun viewBinding(): OfflineActivityHomePageBinding {
        return OfflineActivityHomePageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        //padding系统导航底部
        mBinding.btmPaddingLayout.setViewPaddingNavigation(this)

        // Back goes through the exit dialog instead of closing directly.
        mBinding.btnBack.setOnClickListener(::onBtnBackClickListener)

        //使用下拉刷新，关闭上拉加载
        mBinding.mSmartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener(this@OffLineMusicHomePageActivity)
            // Content is disabled while loading and refreshing, so the list cannot be touched
            // while its contents are being replaced.
            setDisableContentWhenLoading(true)
            setEnableScrollContentWhenRefreshed(false)
            setDisableContentWhenRefresh(true)
        }

        //空布局
        emptyBinding = CommonSimpleEmptyLayoutBinding.inflate(layoutInflater).apply {
            tvEmptyText?.text = applicationContext.getResourceString(R.string.offline_music_empty_album_list_msg)
        }

        //列表
        adapter = OffLineMusicAdapter(
            com.elrevex.offline.R.layout.offline_item_view_for_home_page, dataList
        ).apply {
            registerOnItemClickListener(::onItemClickListener)
        }
        mBinding.contentRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = this@OffLineMusicHomePageActivity.adapter
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The player is bound before the ViewModel starts loading and is released in onDestroy.
        AudioPlayManager.mInstance.bind(lifecycleScope)
        viewModel = ViewModelProvider(this).get(OffLineMusicHomePageViewModel::class.java).apply {
            albumListObs.observe(this@OffLineMusicHomePageActivity) {
                // The list is refilled in place, then the refresh spinner is stopped; this handles
                // both the first load and every pull-to-refresh.
                dataList.run {
                    clear()
                    addAll(it)
                }
                adapter?.notifyDataSetChanged()
                mBinding.mSmartRefreshLayout.finishRefresh()

                emptyBinding?.run {
                    root?.apply {
                        // MATCH_PARENT makes the empty message fill the list area; the empty view
                        // is attached again on each emission.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        adapter?.setEmptyView(this)
                    }
                }

                setMusicPlayerDefaultInfo()
            }

            albumMusicInfo.observe(this@OffLineMusicHomePageActivity) {
                // Passes both halves of the emitted pair back to the ViewModel to set up playback.
                this@OffLineMusicHomePageActivity.viewModel?.setMusicPlayInfo(it.first, it.second)
            }
            resetPlayHistoryObs.observe(this@OffLineMusicHomePageActivity) {
                // When the history reset completes, the floating player menu is shown.
                openFloatPlayerMenu()
            }
            // The initial load; onRefresh calls the same method.
            getOfflinePassList()
        }

        // The network-change dialog appears 1000 ms after data setup.
        netDialogHandler.postDelayed({
            showNetChangeConfirmDialog()
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        // A child in the container means the menu is already open; otherwise it opens only while
        // audio is playing.
        if (mBinding.musicPlayerMenuContainer.childCount > 0) return
        if (AudioPlayManager.mInstance.isPlaying()) openFloatPlayerMenu()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.getOfflinePassList()
    }

    override fun onDestroy() {
        AudioPlayManager.mInstance.release()
        netDialogHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun onItemClickListener(pos: Int) {
        // pos indexes dataList directly, which is valid because the adapter shares this list.
        viewModel?.getAlbumMusicInfo(dataList[pos].first)
    }

    private fun onBtnBackClickListener(view: View) {
        exitOfflineMode()
    }

    private fun showNetChangeConfirmDialog() {
        SimpleAlertDialog(this).apply {
            XPopup.Builder(this@OffLineMusicHomePageActivity).maxWidth(dialogWidth)
                .isViewMode(true).asCustom(this).show()
        }.content(
            applicationContext.getResourceString(R.string.offline_confirm_dialog_content)
        ).btnLeftText(
            applicationContext.getResourceString(R.string.offline_confirm_dialog_cancel),
            R.drawable.bg_radius18_stroke1_ff9328, R.color.color_FF9328
        ).btnRightText(
            applicationContext.getResourceString(R.string.offline_confirm_dialog_ok),
            R.drawable.bg_radius18_ff9328, R.color.white
        ).btnLeftClickListener {
            // Connectivity is checked at click time here, unlike exitOfflineMode, which checks it
            // when the dialog is built.
            val netConnected = NetUtils.isNetConnected(RouterFrameApplication.instance)
            finish()
            if (netConnected) {
                openNewActivity("/LoginModule/SplashActivity")
            }
        }.btnRightClickListener {

        }
    }

    private fun setMusicPlayerDefaultInfo() {
        // Later list loads, including refreshes, skip the restore once the flag is cleared.
        if (!firstLoadList) return
        // Needs at least one album and an empty player queue; for example, 3 albums and 0 queued
        // tracks lead to the stored-id lookup.
        if (dataList.size >= 1 && AudioPlayManager.mInstance.playList().size <= 0) {
            val albumId =
                MMKVUtils.mInstance.decodeString("music_player_history_album_id")
            // A missing id returns without clearing firstLoadList, so the next load tries again.
            if (TextUtils.isEmpty(albumId)) return
            lifecycleScope.launch {
                // Scans the albums in list order; return@launch stops at the first match, and if
                // nothing matches the player is left unchanged.
                dataList.forEach {
                    if (it.first.albumId == albumId) {
                        viewModel?.resetPlayerForHistory(it.first)
                        return@launch
                    }
                }
            }
            // Cleared right after launching the scan, not when a match is found, so a failed match
            // is not retried.
            firstLoadList = false
        }
    }

    private fun exitOfflineMode() {
        // Connectivity is sampled once; both the message text and the right button's navigation
        // use this snapshot.
        val netConnected = NetUtils.isNetConnected(RouterFrameApplication.instance)
        SimpleAlertDialog(this).apply {
            XPopup.Builder(this@OffLineMusicHomePageActivity).maxWidth(dialogWidth)
                .isViewMode(true).asCustom(this).show()
        }.content(
            if (netConnected) applicationContext.getResourceString(R.string.offline_exit_dialog_content_has_net)
            else applicationContext.getResourceString(R.string.offline_exit_dialog_content_no_net)
        ).btnLeftText(
            applicationContext.getResourceString(R.string.offline_exit_dialog_btn_cancel),
            R.drawable.bg_radius18_stroke1_ff9328, R.color.color_FF9328
        ).btnRightText(
            applicationContext.getResourceString(R.string.offline_exit_dialog_btn_sure),
            R.drawable.bg_radius18_ff9328, R.color.white
        ).btnLeftClickListener {
        }.btnRightClickListener {
            // Always closes the screen; the splash route opens only if the network was up when the
            // dialog was built.
            finish()
            if (netConnected) {
                openNewActivity("/LoginModule/SplashActivity")
            }
        }
    }
}
