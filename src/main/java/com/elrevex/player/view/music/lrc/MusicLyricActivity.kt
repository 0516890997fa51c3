/*
 * Shows a full-screen lyric page for the track held by the shared AudioPlayManager singleton. It
 * mirrors the player's play, pause and loading state, the cover art, title and artist, and keeps
 * the scrolling lyric view in step with playback progress. Player events arrive through one
 * callback object, registered in initView and unregistered in onDestroy. On a track change the
 * item's extras pick what is shown: a label, a static lyric text or a lyric download through the
 * view model. The downloaded file path or an error message then comes back through two LiveData
 * observers set up in initData.
 */
package com.elrevex.player.view.music.lrc

import android.os.Bundle
import android.text.TextUtils

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import coil.load

import com.elrevex.player.databinding.PlayerActivityMusicLyricBinding
import com.elrevex.player.viewmodel.MusicPlayerViewModel
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager

import java.io.File

class MusicLyricActivity: BaseActivity<PlayerActivityMusicLyricBinding>() {
    
    /**
     * Assigned only in initData; before that, the callback's download branch is skipped by the
     * safe call.
     */
    private var viewModel: MusicPlayerViewModel? = null
    
    override fun viewBinding(): PlayerActivityMusicLyricBinding {
        return PlayerActivityMusicLyricBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // Only drives the player; the button's selected look is updated later by
        // onVidePlayStatusChange.
        mBinding.btnPlay.setOnClickListener { 
            if (AudioPlayManager.getMInstance().isPlaying()){
                AudioPlayManager.getMInstance().pause()
            }else{
                AudioPlayManager.getMInstance().play()
            }
        }
        // Paired with the unregister in onDestroy so the singleton stops calling into this
        // activity's views once it is gone.
        AudioPlayManager.getMInstance().registerMusicPlayCallback(mIMediaPlayCallBack)
        
        // Dragging the lyric to a line seeks the player to that line's time.
        mBinding.lrcView.setDraggable(true) { view, time ->
            AudioPlayManager.getMInstance().seekTo(time)
            true
        }
        mBinding.lrcView.setOnTapListener { view, x, y -> 

        }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[MusicPlayerViewModel::class.java]
        setIfPlayingInfo()
        // An error hides the lyric view only when the current item carries plain lyric text; in
        // that case the static text is shown instead of the message.
        viewModel?.lyricErrObs?.observe(this) {
            val mediaItem = AudioPlayManager.getMInstance().currentPlayItemInfo()
            val lyricStr = mediaItem?.mediaMetadata?.extras?.getString("lyric")
            if (TextUtils.isEmpty(lyricStr)){
                mBinding.lrcView.setLabel(it)
                mBinding.lrcView.isVisible = true
                mBinding.staticLyricLayout.isVisible = false
            }else{
                mBinding.lrcView.isVisible = false
                mBinding.staticLyricLayout.isVisible = true
                mBinding.tvStaticLyric.text = lyricStr
            }
        }
        // pair.second is used as the path of the lyric file. A missing file becomes a no-lyric
        // error, so the error observer makes the final choice of display.
        viewModel?.lyricInfoObs?.observe(this) { pair ->
            val file = File(pair.second)
            if (file.exists()) {
                mBinding.lrcView.isVisible = true
                mBinding.staticLyricLayout.isVisible = false
                mBinding.lrcView.loadLrc(file)
            }else{
                val noLyricText = BaseApplication.getInstance().applicationContext.getResourceString(
                    R.string
                        .music_player_no_lyric)
                viewModel?.lyricErrObs?.postValue(noLyricText)
            }
        }
    }

    private val mIMediaPlayCallBack = object : IMediaPlayCallBack{
        // Only status 1 clears isSelected, and every other value sets it. This matches
        // setIfPlayingInfo, where selected means the player is not playing.
        override fun onVidePlayStatusChange(status: Int) {
            when(status){
                0 -> {
                    mBinding.btnPlay.isSelected = true
                }
                1 -> {
                    mBinding.btnPlay.isSelected = false
                }
                3 -> {
                    mBinding.btnPlay.isSelected = true
                }
                4 -> {
                    mBinding.btnPlay.isSelected = true
                }
                5 -> {
                    mBinding.btnPlay.isSelected = true
                }
                else -> {
                    mBinding.btnPlay.isSelected = true
                }
            }
        }

        override fun onLoadingStatusChange(loading: Boolean) {
            // Swaps the play button for the loading spinner while buffering.
            mBinding.loadingView.isVisible = loading
            mBinding.btnPlay.isVisible = !loading
        }

        override fun onVideoPlayComplete() {
            mBinding.btnPlay.isSelected = true
        }

        override fun onVideoPlayProgressChange(current: Long, total: Long) {
            // Only the current position is passed on; total is ignored.
            mBinding.lrcView.updateTime(current)
        }

        override fun onVolumeChanged(value: Float) {

        }

        override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) {   //切换了歌曲
            // The blurred background uses the URL with the 256 suffix from addUrlZipParams256,
            // while the album cover uses the raw artwork URL. Both get an empty string when there
            // is no artwork.
            mBinding.bgImgCover.loadBlurImage(mediaItem?.mediaMetadata?.artworkUri?.toString()?.addUrlZipParams256() ?: "")
            mBinding.imgAlbumCover.load(mediaItem?.mediaMetadata?.artworkUri?.toString() ?: "")
            mBinding.tvMusicName.text = mediaItem?.mediaMetadata?.title ?: "-"
            mBinding.tvArtistName.text = mediaItem?.mediaMetadata?.artist ?: "-"

            val lyricStr = mediaItem?.mediaMetadata?.extras?.getString("lyric")
            val lyricSrc = mediaItem?.mediaMetadata?.extras?.getString("lyricSrc")
            // Example cases: lyric "a" with no lyricSrc shows static text; any non-empty lyricSrc
            // downloads, even when lyric is set. With both empty, the lrc view is cleared and
            // shows the no-lyric label.
            if (TextUtils.isEmpty(lyricStr) && TextUtils.isEmpty(lyricSrc)){
                mBinding.lrcView.loadLrc("")
                mBinding.lrcView.setLabel(
                    BaseApplication.getInstance().applicationContext.getResourceString(
                    R.string
                        .music_player_no_lyric))
                mBinding.lrcView.isVisible = true
                mBinding.staticLyricLayout.isVisible = false
            }else if(TextUtils.isEmpty(lyricSrc)){
                mBinding.lrcView.isVisible = false
                mBinding.staticLyricLayout.isVisible = true
                mBinding.tvStaticLyric.text = lyricStr
            }else{
                val albumId = mediaItem?.mediaMetadata?.extras?.getString("albumId")
                // Falls back to an empty albumId and a current-time string as the id when the item
                // has none.
                viewModel?.downloadLyric(albumId ?: "",mediaItem?.mediaId ?: System.currentTimeMillis().toString(),lyricSrc ?: "")
            }
        }
    }

    /**
     * Brings a newly opened page up to date with a track that was already loaded before this page
     * existed.
     */
    private fun setIfPlayingInfo(){
        mBinding.btnPlay.isSelected = !AudioPlayManager.getMInstance().isPlaying()
        if (AudioPlayManager.getMInstance().playList().isEmpty()){
            return
        }
        // Replays the change through the same callback so one code path fills the page; the reason
        // argument is not read there.
        mIMediaPlayCallBack.onMediaItemChange(AudioPlayManager.getMInstance().currentPlayItemInfo(),Player.STATE_IDLE)
        // Pushes the current position so the lyric view jumps to the line being played.
        mIMediaPlayCallBack.onVideoPlayProgressChange(
            AudioPlayManager.getMInstance().currentPlayProgress().first,
            AudioPlayManager.getMInstance().currentPlayProgress().second
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so callbacks stay registered until the base teardown has
        // finished.
        AudioPlayManager.getMInstance().unRegisterMusicPlayCallback(mIMediaPlayCallBack)
    }
}
