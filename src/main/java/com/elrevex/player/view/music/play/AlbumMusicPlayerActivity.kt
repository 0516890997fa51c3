/*
 * Full-screen music player screen that mirrors the shared AudioPlayManager singleton rather than
 * holding playback state itself. initData registers a callback object that the player drives:
 * track changes refresh the cover, titles and lyric source, and progress ticks move the seek bar,
 * the time labels and the current lyric line. The seek bar listener and the progress callback
 * share the isDragSeekBar flag, so ticks do not overwrite the thumb while the user drags it.
 * Lyrics come either from the item's "lyric" extra or from a "lyricSrc" download in
 * MusicPlayerViewModel, whose LiveData feeds findCurrentLyricText. The window slides up on open
 * and down on finish, and onDestroy unregisters the callback.
 */
package com.elrevex.player.view.music.play

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrevex.player.databinding.PlayerActivityMusicPlayerPageBinding
import com.elrevex.player.view.music.play.dialog.MusicInfoDialog
import com.elrevex.player.viewmodel.MusicPlayerViewModel
import com.lxj.xpopup.XPopup
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import com.valmelio.resourcelib.widget.music.musiclist.MusicListDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumMusicPlayerActivity : BaseActivity<PlayerActivityMusicPlayerPageBinding>() {

    /**
     * Holds 8 dp converted to pixels through the application context; it is used as the corner
     * radius of the cover image.
     */
    private var dp8 = DisplayUtils.convertDp2Pixel(8f, BaseApplication.instance.applicationContext).toFloat()

    /**
     * Assigned in initData after the player callback is registered. Every use goes through ?., so
     * while it is null the lyric updates are simply skipped.
     */
    private var viewModel: MusicPlayerViewModel? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, progress ticks
     * still update the seek bar max but leave the thumb and the current-time label alone.
     */
    private var isDragSeekBar = false

    /**
     * Formats millisecond positions as elapsed time. UTC keeps the local offset out, so 83000 ms
     * gives "01:23"; because hours are not shown, 3723000 ms gives "02:03".
     */
    private val timeSdf = SimpleDateFormat("mm:ss", Locale.CHINESE).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    override fun viewBinding(): PlayerActivityMusicPlayerPageBinding {
        return PlayerActivityMusicPlayerPageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btmMenuLayout.setViewPaddingNavigation(this)
        mBinding.btnBack.setOnClickListener { finish() }
        // The selected state means "not playing"; the callback methods below keep to the same
        // convention.
        mBinding.btnPlay.isSelected = !AudioPlayManager.mInstance.isPlaying()
        mBinding.seekBar.setOnSeekBarChangeListener(onSeekBarListener)
        mBinding.btnPrevious.setOnClickListener(this::onBtnPreviousClickListener)
        mBinding.btnNext.setOnClickListener(this::onBtnNextClickListener)
        mBinding.btnPlay.setOnClickListener(this::onBtnPlayClickListener)
        mBinding.btnMusicInfo.setOnClickListener(this::onBtnMusicInfoClickListener)
        mBinding.btnLyric.setOnClickListener(this::onBtnLyricClickListener)
        mBinding.btnMusicList.setOnClickListener(this::onBtnMusicListClickListener)
        mBinding.imgMusicCover.setOnClickListener(this::onMusicCoverImgClickListener)
        // Assigning flags replaces every existing paint flag with the underline alone, which is
        // why anti-aliasing is turned back on afterwards.
        mBinding.btnLyric.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // Slide-in: the decor view starts one screen height below its place and moves to 0 over
        // 250 ms; finish plays the reverse.
        ObjectAnimator.ofFloat(
            window.decorView,
            "translationY",
            *floatArrayOf(DisplayUtils.getScreenHeight(this).toFloat(), 0f)
        ).apply {
            duration = 250
            start()
        }
        return true
    }

    /**
     * Order matters here: the callback is registered first, then the view model is created, then
     * setIfPlayingInfo pushes the state that was current before this screen existed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        AudioPlayManager.mInstance.registerMusicPlayCallback(mIMediaPlayCallBack)
        viewModel = ViewModelProvider(this).get(MusicPlayerViewModel::class.java)
        setIfPlayingInfo()
        // When a lyric download reports an error, the item's embedded "lyric" text is preferred,
        // and the error message is shown only when that text is empty or missing.
        viewModel?.lyricErrObs?.observe(this) { value ->
            val playItemInfo = AudioPlayManager.mInstance.currentPlayItemInfo()
            val lyric = playItemInfo?.mediaMetadata?.extras?.getString("lyric")
            if (TextUtils.isEmpty(lyric)) {
                mBinding.tvLyric.text = value
            } else {
                mBinding.tvLyric.text = lyric
            }
        }
        // The first element of the pair is the parsed LrcRow list; each new list immediately
        // selects the row for the current position.
        viewModel?.lyricInfoObs?.observe(this) { lyricRef ->
            findCurrentLyricText(lyricRef.first)
        }
    }

    private val mIMediaPlayCallBack = object : IMediaPlayCallBack {

        override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) {

            // localPlay is null when there is no item or URI, so the local-play label shows for
            // anything that is not an "http" URI, including a missing one.
            val httpUrl = mediaItem?.localConfiguration?.uri?.toString()
            val localPlay = httpUrl?.startsWith("http")
            mBinding.tvLocalPlay.isVisible = localPlay != true

            // An empty string is passed when the item has no artwork.
            mBinding.bgImgCover.loadBlurImage(mediaItem?.mediaMetadata?.artworkUri?.toString()?.addUrlZipParams256() ?: "")

            // Posted so the view has been measured before its width and height are compared.
            mBinding.imgMusicCover.post {
                // keep the cover square, using the shorter side
                if (mBinding.imgMusicCover.width != mBinding.imgMusicCover.height) {
                    val layoutParams = mBinding.imgMusicCover.layoutParams
                    // The longer side is shrunk to the shorter one; for example, a 400x300 view
                    // gets a width of 300.
                    if (mBinding.imgMusicCover.width > mBinding.imgMusicCover.height) {
                        layoutParams.width = mBinding.imgMusicCover.height
                    } else {
                        layoutParams.height = mBinding.imgMusicCover.width
                    }
                    mBinding.imgMusicCover.layoutParams = layoutParams
                }
                mBinding.imgMusicCover.load(mediaItem?.mediaMetadata?.artworkUri?.toString()?.addUrlZipParams() ?: "") {
                    transformations(RoundedCornersTransformation(radius = dp8))
                }
            }
            // "-" stands in for missing album, title or artist metadata.
            mBinding.tvTitleAlbumName.text = mediaItem?.mediaMetadata?.albumTitle ?: "-"
            mBinding.tvMusicName.text = mediaItem?.mediaMetadata?.title ?: "-"
            mBinding.tvArtistName.text = mediaItem?.mediaMetadata?.artist ?: "-"

            val lyricSrc = mediaItem?.mediaMetadata?.extras?.getString("lyricSrc")
            if (!TextUtils.isEmpty(lyricSrc)) {
                // The list is cleared first so that progress ticks, which call
                // findCurrentLyricText and return at once on an empty list, cannot show rows from
                // the previous track while the download runs.
                viewModel?.lyricInfoObs?.value = Pair(ArrayList(), "")
                mBinding.tvLyric.text = applicationContext.getResourceString(R.string.music_player_loading_lyric)
                val albumId = mediaItem?.mediaMetadata?.extras?.getString("albumId") ?: ""
                // When the item has no media id, the current time in milliseconds is used as the
                // id for the download.
                val mediaId = mediaItem?.mediaId ?: System.currentTimeMillis().toString()
                viewModel?.downloadLyric(albumId, mediaId, lyricSrc?: "")
            } else {
                // The lyric list is also cleared on this path, so the plain "lyric" text set below
                // stays on screen and is not replaced by timed rows.
                viewModel?.lyricInfoObs?.value = Pair(ArrayList(), "")
                val lyric = mediaItem?.mediaMetadata?.extras?.getString("lyric")
                if (TextUtils.isEmpty(lyric)) {
                    mBinding.tvLyric.text = BaseApplication.instance.applicationContext.getResourceString(R.string.music_player_no_lyric)
                } else {
                    mBinding.tvLyric.text = lyric
                }
            }
        }

        override fun onLoadingStatusChange(loading: Boolean) {
            mBinding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            mBinding.btnPlay.visibility = if (loading) View.GONE else View.VISIBLE
        }

        // Only status 1 clears the selection; every other status value marks the button selected,
        // in the same "not playing" sense as in initView.
        override fun onVidePlayStatusChange(status: Int) {
            when (status) {
                1 -> mBinding.btnPlay.isSelected = false
                else -> mBinding.btnPlay.isSelected = true
            }
        }

        override fun onVideoPlayProgressChange(current: Long, total: Long) {
            // Each progress tick re-runs the lyric search against the last list the view model
            // published.
            viewModel?.lyricInfoObs?.value?.first?.let { findCurrentLyricText(it) }
            // The max and the total-time label change only when the reported total differs, so
            // most ticks skip this.
            if (mBinding.seekBar.max != total.toInt()) {
                mBinding.seekBar.max = total.toInt()
                mBinding.tvTotalTime.text = timeSdf.format(total)

            }
            if (isDragSeekBar) return
            mBinding.seekBar.progress = current.toInt()
            mBinding.tvCurrentTime.text = timeSdf.format(current)
        }

        override fun onVolumeChanged(value: Float) {

        }

        override fun onVideoPlayComplete() {
            mBinding.btnPlay.isSelected = true
        }
    }

    private fun onBtnPreviousClickListener(view: View) {
        AudioPlayManager.mInstance.playPrevious()
    }

    private fun onBtnNextClickListener(view: View) {
        AudioPlayManager.mInstance.playNext()
    }

    /**
     * Only the player is toggled here; the button's look follows later through
     * onVidePlayStatusChange.
     */
    private fun onBtnPlayClickListener(view: View) {
        if (AudioPlayManager.mInstance.isPlaying()) {
            AudioPlayManager.mInstance.pause()
        } else {
            AudioPlayManager.mInstance.play()
        }
    }

    private fun onBtnMusicInfoClickListener(view: View) {
        // Does nothing when no item is current. The dialog is shown before it receives its data,
        // and an empty Bundle is used when the item has no extras.
        val playItemInfo = AudioPlayManager.mInstance.currentPlayItemInfo() ?: return
        val musicInfoDialog = MusicInfoDialog(this)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .asCustom(musicInfoDialog)
            .show()
        musicInfoDialog.setMusicInfo(playItemInfo.mediaMetadata.extras ?: Bundle())
    }

    private fun onBtnLyricClickListener(view: View) {
        // Navigation uses route strings; the lyric screen receives no arguments.
        openNewActivity("/PlayerModule/MusicLyricActivity")
    }

    private fun onBtnMusicListClickListener(view: View) {
        val musicListDialog = MusicListDialog(this)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .asCustom(musicListDialog)
            .show()
    }

    private fun onMusicCoverImgClickListener(view: View) {
        // albumId can be null here when there is no current item or extra; it is passed on as it
        // is.
        val albumId = AudioPlayManager.mInstance.currentPlayItemInfo()?.mediaMetadata?.extras?.getString("albumId")
        val bundle = Bundle().apply {
            putString("shareUrlUserUuid", "")
            putString("albumId", albumId)
        }
        openNewActivity("/PlayerModule/AlbumMusicListActivity", bundle)
    }

    private val onSeekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // This runs for programmatic changes as well as user ones, so while dragging the label
            // previews the target time.
            mBinding.tvCurrentTime.text = timeSdf.format(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            isDragSeekBar = true
        }

        // Seeking happens only on release, using the thumb's final position in milliseconds.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isDragSeekBar = false
            if (seekBar != null) {
                val progress = seekBar.progress.toLong()
                AudioPlayManager.mInstance.seekTo(progress)
            }
        }
    }

    private fun setIfPlayingInfo() {
        // With an empty play list there is nothing to show, and the layout keeps its initial
        // values.
        if (AudioPlayManager.mInstance.playList().isEmpty()) return
        // Replays the current item and position through the callback so the screen fills in the
        // same way a live change would.
        mIMediaPlayCallBack.onMediaItemChange(AudioPlayManager.mInstance.currentPlayItemInfo(), 1)
        val progress = AudioPlayManager.mInstance.currentPlayProgress()
        mIMediaPlayCallBack.onVideoPlayProgressChange(progress.first.toLong(), progress.second.toLong())
    }

    /**
     * Reads the position afresh from the manager and expects rows sorted by ascending startTime.
     * At or before the first row's start, that row is shown directly. Otherwise rows are scanned
     * on the IO dispatcher: row i matches when its start is at most the position and the next
     * row's start is above it. The last row matches when the position is past its start. For
     * example, with starts 0, 5000 and 9000, a position of 6000 picks row 1 and 9500 picks row 2.
     */
    private fun findCurrentLyricText(lrcList: java.util.ArrayList<LrcRow>) {
        if (lrcList.size < 1) return
        val progress = AudioPlayManager.mInstance.currentPlayProgress().first.toLong()
        if (progress <= lrcList[0].startTime) {
            lifecycleScope.launch { updateLyricText(lrcList[0].content) }
            return
        }
        // show the row whose time range contains the current position
        lifecycleScope.launch(Dispatchers.IO) {
            lrcList.forEachIndexed { index, lyricRow ->
                if (index == lrcList.size - 1) {
                    if (progress > lyricRow.startTime) {
                        updateLyricText(lyricRow.content)
                    }
                } else if (progress < lrcList[index + 1].startTime && lyricRow.startTime <= progress) {
                    updateLyricText(lyricRow.content)
                }
            }
        }
    }

    private suspend fun updateLyricText(content: String) {
        // The scan above runs on the IO dispatcher, so the view is updated back on the main
        // thread.
        withContext(Dispatchers.Main) {
            mBinding.tvLyric.text = content
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the manager would keep calling into the views of a destroyed activity.
        AudioPlayManager.mInstance.unRegisterMusicPlayCallback(mIMediaPlayCallBack)
    }

    /**
     * Every close path, including the back button, goes through here. The single-value flow only
     * hosts the coroutine block: it starts a 300 ms slide-down, waits the same 300 ms, then really
     * finishes. Each further call launches another animation.
     */
    override fun finish() {
        lifecycleScope.launch {
            flow {
                emit(100)
            }.collectLatest {
                ObjectAnimator.ofFloat(
                    window.decorView,
                    "translationY",
                    *floatArrayOf(0f, DisplayUtils.getScreenHeight(this@AlbumMusicPlayerActivity).toFloat())
                ).apply {
                    duration = 300
                    start()
                }
                delay(300)
                super.finish()
            }
        }
    }
}
