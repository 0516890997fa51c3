/*
 * Shows the logged-in user's downloaded albums in a list under a header with the owner's details,
 * and drives a shared audio player from a bottom play bar and a playlist popup. The view model's
 * live data fills dataList, and musicPlayList holds the tracks the controls act on. That list
 * starts as the first album and is replaced by whichever album the user taps. All playback goes
 * through IjkAudioPlayServiceLink.mInstance: initData binds the service, the player listener is
 * registered only after a "music_player_onServiceConnected" EventBus event, and onDestroy undoes
 * both. The listener's callbacks keep the play button, rotating cover, bottom bar and any open
 * dialog in step with the player.
 */
package com.elrevex.musicplayermodule.view.offline

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicActivityOfflineAlbumListBinding
import com.elrevex.musicplayermodule.databinding.MusicHeadViewOfflineAlbumBinding
import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.service.AudioPlayerService
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.ItemOffLineSpecialEntity
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo
import com.elrevex.oldprojectmodule.entity.OffLineUserInfoEntity
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OffLineAlbumListActivity : BaseActivity<MusicActivityOfflineAlbumListBinding>() {

    /**
     * Backing list handed to the adapter; the observer clears and refills it in place so the
     * adapter keeps working on this same instance.
     */
    private val dataList = ArrayList<ItemOffLineSpecialEntity>()
    private var headView: MusicHeadViewOfflineAlbumBinding? = null

    private var viewModel: OffLineAlbumListViewModel? = null
    private var adapter: OffLineAlbumListAdapter? = null

    /**
     * Tracks the bottom bar and playlist dialog act on; it is cleared and refilled in place rather
     * than reassigned whenever an album is loaded or chosen.
     */
    private val musicPlayList = ArrayList<Composition>()
    /**
     * Stays null until the playlist is first opened, so every update to it goes through ?. and
     * does nothing before then.
     */
    private var playListDialog: OfflineMusicListDialog? = null

    override fun viewBinding(): MusicActivityOfflineAlbumListBinding {
        return MusicActivityOfflineAlbumListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.contentRecyclerView.setViewPaddingNavigation(this)
        mBinding.btmPlayLayout.setViewPaddingNavigation(this)
        headView = MusicHeadViewOfflineAlbumBinding.inflate(layoutInflater)

        adapter = OffLineAlbumListAdapter(
            R.layout.music_item_offline_album,
            dataList
        )
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.music_empty_layout_for_offline_album)
        // Keeps the owner header shown even when the empty view is displayed because no albums are
        // downloaded.
        adapter?.headerWithEmptyEnable = true
        headView?.root?.let {
            adapter?.addHeaderView(it)
        }
        mBinding.btnPlay.setOnClickListener(this::onBtnPlayClickListener)
        mBinding.btnPlayList.setOnClickListener(this::onBtnPlayListClickListener)
        // Needed so onEventNotification receives the service-connected event; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClickListener(adapter, view, position)
        }
        adapter?.setOnItemClickListener(this::onItemClickListener)
        // Child clicks are only delivered for ids added here, so without this the row's play
        // button would never reach onItemChildClickListener.
        adapter?.addChildClickViewIds(R.id.item_btn_play)
        mBinding.playerMenuBgLayout.setOnClickListener(this::playerMenuBgLayoutClickListener)
        mBinding.imgAlbumDist.setOnClickListener(this::imgAlbumDistClickListener)
        return true
    }

    /**
     * Tapping an album row does the same as its play button: the play list becomes that album's
     * tracks and the player loads them from index 0.
     */
    private fun onItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        musicPlayList.clear()
        musicPlayList.addAll(dataList[position].musicList)
        IjkAudioPlayServiceLink.mInstance.updateAudioPath(MusicPlayInfo(musicPlayList), 0)
    }

    /**
     * The bottom bar shows the default cover and title until a track is chosen. Both requests send
     * the logged-in user's id, or an empty string when no user is logged in.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initMusicPlayService()
        setDefaultBtmMenuInfo()
        viewModel = ViewModelProvider(this).get(OffLineAlbumListViewModel::class.java)
        viewModel?.errObs()?.observe(this, Observer {
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.offLineSpecialListObs()?.observe(this, Observer {
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            // Preloading the first album lets the bottom play button and the playlist work before
            // any album is picked. An empty result leaves musicPlayList with its previous
            // contents.
            if (dataList.size > 0) {
                musicPlayList.clear()
                musicPlayList.addAll(dataList[0].musicList)
            }
        })
        viewModel?.offLineUserInfoObs()?.observe(this, Observer {
            headView?.let { headView ->
                setHeadUserInfo(headView, it)
            }
        })
        viewModel?.getCurrentUserInfo(userLoginInfo?.id ?: "")
        viewModel?.getOfflineSpecialList(userLoginInfo?.id ?: "")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The listener is removed before the service is unbound, so callbacks stop reaching this
        // destroyed screen.
        IjkAudioPlayServiceLink.mInstance.unRegisterPlayListener(musicPlayerListener)
        // The binding made in initMusicPlayService is released with the screen.
        IjkAudioPlayServiceLink.mInstance.serviceConnection?.let { unbindService(it) }
        super.onDestroy()
    }

    @Subscribe
    fun onEventNotification(event: JSInterfaceEvent) {
        // The listener is registered only once the service reports a connection; other event types
        // are ignored.
        when (event.type) {
            "music_player_onServiceConnected" -> {
                IjkAudioPlayServiceLink.mInstance.registerAudioPlayListener(
                    musicPlayerListener
                )
            }
        }
    }

    private val musicPlayerListener: IIjkPlayerController =
        object : IIjkPlayerController {
            override fun playError() {
                updateBtnPlayStatus(false)
            }

            override fun loadingStatusUpdate(isLoading: Boolean) {
                if (isLoading) {
                    showLoadingView()
                } else {
                    hideLoadingView()
                }
            }

            override fun getAudioTimeSuccess(mediaTime: Long) {

            }

            override fun updatePlayProgress(progress: Long) {

            }

            override fun onAudioPause() {
                updateBtnPlayStatus(false)
            }

            override fun playComplete() {

            }

            override fun onPrepared() {

            }

            // Notification play and pause update the button and cover directly but, unlike
            // updateBtnPlayStatus, leave an open dialog untouched.
            override fun onNotificationPlay() {
                mBinding.btnPlay.isSelected = true
                startCoverRotation()
            }

            override fun onNotificationPause() {
                mBinding.btnPlay.isSelected = false
                stopCoverRotation()
            }

            // pos is used to index musicPlayList in updateBtmMenuInfo, so it must be a valid
            // position in the list last handed to the player.
            override fun onMusicSourceChange(pos: Int) {
                //刷新列表
                playListDialog?.setCurrentPlayPosition(pos)
                playListDialog?.musicIsPlaying(true)
                playListDialog?.refreshMusicList()
                mBinding.imgMusicCover.resetRotation()
                updateBtmMenuInfo(pos)
            }
        }

    private fun onBtnPlayClickListener(v: View) {
        // With nothing loaded, the button does nothing.
        if (musicPlayList.size <= 0) return
        if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
            IjkAudioPlayServiceLink.mInstance.pause()
        } else {
            // A null second value in the current play info means the service holds no play list.
            // Then musicPlayList is loaded from index 0, auto-play starts it, and the bar shows
            // track 0. Otherwise the paused track resumes.
            if (IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second == null) {
                initMusic()
                IjkAudioPlayServiceLink.mInstance.autoPlay(true).start()
                updateBtmMenuInfo(0)
            } else {
                IjkAudioPlayServiceLink.mInstance.start()
            }
        }
    }

    private fun onBtnPlayListClickListener(v: View) {
        showPlayListDialog()
    }

    private fun setHeadUserInfo(
        headView: MusicHeadViewOfflineAlbumBinding,
        userInfo: OffLineUserInfoEntity
    ) {
        Glide.with(applicationContext).load(
            userInfo.userAvatar
        ).into(headView.ownerHeadImg)
        headView.tvOwnerName.text = userInfo.userName
        headView.tvDownloadCount.text = userInfo.downloadSpecialCount.toString()
    }

    private fun initMusicPlayService() {
        val intent = Intent(this, AudioPlayerService::class.java)
        IjkAudioPlayServiceLink.mInstance.serviceConnection?.let {
            bindService(intent, it, BIND_AUTO_CREATE)
        }
    }

    private fun initMusic() {
        musicPlayList.let {
            IjkAudioPlayServiceLink.mInstance.updateAudioPath(
                MusicPlayInfo(it), 0
            )
        }
    }

    private fun showPlayListDialog() {
        if (musicPlayList.size <= 0) {
            return
        }
        // A new dialog is built on every open, replacing any earlier one in playListDialog.
        playListDialog = OfflineMusicListDialog(this).apply {
            registerOnBtnPlayClickListener { pos ->
                if (pos == IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first) {
                    if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                        IjkAudioPlayServiceLink.mInstance.pause()
                        playListDialog?.musicIsPlaying(false)
                    } else {
                        IjkAudioPlayServiceLink.mInstance.start()
                        playListDialog?.musicIsPlaying(true)
                    }
                    playListDialog?.setCurrentPlayPosition(pos)
                    playListDialog?.refreshMusicList()
                }else{
                    IjkAudioPlayServiceLink.mInstance.updateAudioPath(
                        MusicPlayInfo(musicPlayList), pos
                    )
                }
            }

            registerOnItemClickListener {
                IjkAudioPlayServiceLink.mInstance.updateAudioPath(
                    MusicPlayInfo(musicPlayList), it
                )
            }
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .navigationBarColor(Color.WHITE)
            .asCustom(playListDialog)
            .show()
        // These calls run after show and fill the dialog from the service's state. For example, if
        // the service is playing index 2, row 2 is marked current and playing.
        playListDialog?.setPlayList(musicPlayList)
        playListDialog?.setCurrentPlayPosition(IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)
        playListDialog?.musicIsPlaying(IjkAudioPlayServiceLink.mInstance.isPlaying())
        playListDialog?.refreshMusicList()
    }

    private fun onItemChildClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.item_btn_play) {
            musicPlayList.clear()
            musicPlayList.addAll(dataList[position].musicList)
            IjkAudioPlayServiceLink.mInstance.updateAudioPath(MusicPlayInfo(musicPlayList), 0)
        }
    }

    private fun playerMenuBgLayoutClickListener(view: View) {
        openMusicPlayPage()
    }

    private fun imgAlbumDistClickListener(view: View) {
        openMusicPlayPage()
    }

    private fun updateBtnPlayStatus(isSelected: Boolean) {
        mBinding.btnPlay.isSelected = isSelected
        if (isSelected) {
            startCoverRotation()
        } else {
            stopCoverRotation()
        }
        // Besides the button and cover, an open dialog is re-marked with the service's current
        // position and the new playing state.
        playListDialog?.setCurrentPlayPosition(IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)
        playListDialog?.musicIsPlaying(isSelected)
        playListDialog?.refreshMusicList()
    }

    /**
     * 初始化底部的菜单信息
     */
    private fun setDefaultBtmMenuInfo() {
        Glide.with(applicationContext).load(
            com.valmelio.resourcelib.R.mipmap.ic_music_play_album_default
        ).into(mBinding.imgMusicCover)
        mBinding.tvMusicName.text = "晨风曲库"
    }

    /**
     * pos must be a valid index into musicPlayList, or this throws.
     */
    private fun updateBtmMenuInfo(pos: Int) {
        Glide.with(applicationContext).load(
            musicPlayList[pos].cover
        ).into(mBinding.imgMusicCover)
        mBinding.tvMusicName.text = musicPlayList[pos].name
    }

    /**
     * 开启底部封面的旋转动画
     */
    private fun startCoverRotation() {
        // Starting is posted to the view's message queue rather than run at once, while stopping
        // runs directly.
        mBinding.imgMusicCover.post {
            mBinding.imgMusicCover.startRotation()
        }
    }

    /**
     * 停止底部封面的旋转动画
     */
    private fun stopCoverRotation() {
        mBinding.imgMusicCover.stopRotation()
    }

    private fun openMusicPlayPage() {
        // With no downloaded albums there is nothing to play, so the player page is not opened.
        if (dataList.size == 0) {
            ToastUtils.showToast(this, "您未下载任何音乐专辑")
            return
        }
        // If the service holds no list, musicPlayList is loaded from index 0 so the player page
        // opens with a track.
        if (IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().second == null) {
            initMusic()
        }
        val currentPlayInfo = IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo()
        val bundle = Bundle().apply {
            putInt("position", currentPlayInfo.first)
            putBoolean("isCurrentPosition", true)
            putString(
                "albumId",
                currentPlayInfo.second?.compositionList?.get(currentPlayInfo.first)?.albumId
            )
            putBoolean("isOffline", true)
        }
        // The bundle passes the service's current position with isCurrentPosition and isOffline
        // set to true.
        openNewActivity("/MusicPlayerModule/MusicPlayerActivity", bundle)
    }
}
