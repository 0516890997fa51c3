/*
 * A video playback overlay that drives the shared VideoPlayerManager player and mirrors its state
 * in a seek bar, time labels and show/hide controls. setupPlayer must run first, while the view
 * already has a parent ViewGroup: it stores the URL, starts a background load of the video's
 * dimensions, captures the parent for leaving fullscreen, and wires every click and seek listener.
 * The player then calls back through onDurationChanged, onBufferingUpdate, onCompletion and
 * onStop, while a polling thread copies the playback position into the seek bar. A CountDownTimer
 * hides the controls after 8 seconds. Fullscreen moves this view between the captured parent and
 * the activity's content root, and does nothing until the dimensions have loaded.
 */
package com.elrevex.creator.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR

import android.view.TextureView
import com.elrevex.resourcelib.video.VideoController
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import com.valmelio.resourcelib.utils.DisplayUtils

import com.valmelio.creator.databinding.CreatorVideoPreviewControllerBinding

/**
 * Registers itself as a lifecycle observer only when built with an AppCompatActivity context, so
 * onDestroy runs from the lifecycle only in that case.
 */
class VideoPreviewController(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), VideoController, LifecycleObserver
{
    // Duration in milliseconds, derived from the seconds value passed to onDurationChanged and
    // used only for the duration label.
    private var durationMs: Long = 0
    // Written on the main thread and read by the polling thread; setting it true ends the polling
    // loop at its next check.
    @Volatile
    private var isStopped = false
    // Incremented by every startProgressUpdates call; a polling thread whose captured value no
    // longer matches exits at its next check.
    @Volatile
    private var pollGeneration = 0
    // Holds the seek bar progress after a drag and is reset to 0 on replay or a fresh play; the
    // polling loop breaks when the player reports a smaller position.
    private var playbackPosition = 0
    // Set by onCompletion; while true, taps on the video do not toggle the controls, until replay
    // or a fresh play clears it.
    private var isCompleted = false
    private var countDownTimer: CountDownTimer? = null
    private var binding: CreatorVideoPreviewControllerBinding
    // The parent captured in setupPlayer; exitFullscreen clears all of its children and adds this
    // view back into it.
    private var fullscreenContainer: ViewGroup? = null
    @Volatile
    private var isFullscreen: Boolean = false
    // Width and height read from the stream metadata on a background thread; null until that
    // finishes, and both fullscreen paths return early while it is null.
    @Volatile
    private var videoSize: Pair<Float, Float>? = null
    // Formats millisecond counts as minutes and seconds. The whole-hour zone offset does not shift
    // those fields, and the minutes wrap each hour, e.g. 3,725,000 ms shows "02:05".
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE)
    private var videoUrl = ""

    init
    {
        val activity = context as? AppCompatActivity
        activity?.lifecycle?.addObserver(this)
        // Inflated without a parent and then added as a child, so it takes the FrameLayout's
        // default match-parent layout params.
        val rootView = inflate(context, CreatorR.layout.creator_video_preview_controller, null)
        binding = CreatorVideoPreviewControllerBinding.bind(rootView)
        timeFormat.timeZone = TimeZone.getTimeZone("GMT+08:00")
        addView(rootView)
    }

    // Ignores its argument and returns the application's top activity cast to BaseActivity; the
    // cast throws if that activity is null or of another type.
    fun getHostActivity(context: Context): AppCompatActivity?
    {
        return BaseApplication.instance.topActivity() as BaseActivity<*>
    }

    // Wires the whole control. It reads this.parent as a ViewGroup, so it must be called after the
    // view is attached.
    fun setupPlayer(
            act: Activity,
            defaultBg: String,
            videoUrl: String
    )
    {
        this.videoUrl = videoUrl
        // Runs asynchronously, so a fullscreen tap before the metadata arrives is ignored.
        startLoadingVideoSize(videoUrl)
        // Status 0 shows the paused controls and pauses the shared player only if this controller
        // currently owns it.
        setVideoStatus(0)
        Glide.with(act).load(defaultBg).into(binding.coverView)
        binding.coverView.visibility = View.VISIBLE
        with(binding.seekBar)
        {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
            {
                override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                )
                {
                    Log.e("mingo", "=====${seekBar?.progress ?: 0}")
                    // Progress is in seconds because the max is set to the duration in seconds, so
                    // it is scaled to milliseconds for formatting, e.g. 75 becomes "01:15".
                    binding.tvCurrentTime.text = timeFormat.format(((seekBar?.progress ?: 0)) * 1000L)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?)
                {
                    // Stops the polling thread during a drag so it cannot overwrite the thumb
                    // position.
                    isStopped = true
                    countDownTimer?.cancel()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?)
                {
                    isStopped = false
                    // The player seeks in milliseconds, so seconds × 1000; progress 30 seeks to
                    // 30,000.
                    VideoPlayerManager.getInstance(this@VideoPreviewController.context)
                            .seekTo((seekBar?.progress ?: 0) * 1000)
                    playbackPosition = seekBar?.progress ?: 0
                    setVideoStatus(1)
                    // Polling restarts only after playbackPosition has been updated, so the new
                    // thread compares against the seek target.
                    startProgressUpdates()
                }
            })
        }
        binding.videoTextureView.setOnClickListener {
            // Taps toggle the controls only while playing and not completed. Visible controls are
            // hidden with the timer cancelled; hidden controls are shown with a fresh 8-second
            // timer.
            if (!isCompleted && VideoPlayerManager.getInstance(context).isPlaying())
            {
                if (binding.markView.visibility == View.VISIBLE)
                {
                    countDownTimer?.cancel()
                    updateControls(false)
                } else
                {
                    restartHideTimer()
                    updateControls(true)
                }
            }
        }
        // Replay restarts the already loaded stream with start() instead of loading the URL again.
        binding.btnReplay.setOnClickListener {
            isCompleted = false
            setVideoStatus(1)
            binding.seekBar.progress = 0
            VideoPlayerManager.getInstance(context).start()
            restartHideTimer()
            isStopped = false
            playbackPosition = 0
            startProgressUpdates()
        }
        binding.btnPlay.setOnClickListener {
            // The player is shared, so if another controller owns it, it is stopped first and this
            // tap then takes the play path.
            val isSelf = VideoPlayerManager.getInstance(context).getCurrentController() == this
            if (!isSelf)
            {
                VideoPlayerManager.getInstance(context).stop()
            }
            // Pauses only when this controller owns a playing player; every other case plays or
            // resumes.
            if (VideoPlayerManager.getInstance(context).isPlaying() && isSelf)
            {
                setVideoStatus(0)
                isStopped = true
            } else
            {
                isStopped = false
                setVideoStatus(1)
                Log.e("mingogege", "前视频地址：" + VideoPlayerManager.getInstance(context).getCurrentUrl())
                Log.e("mingogege", "新视频地址：" + videoUrl)

                // A fresh play(url, this) happens when the player has no URL, has a different URL,
                // or belongs to another controller. Otherwise start() resumes at the current
                // position, e.g. a second tap on the same owned URL after a pause.
                if (TextUtils.isEmpty(VideoPlayerManager.getInstance(context).getCurrentUrl())
                        || (videoUrl != VideoPlayerManager.getInstance(context).getCurrentUrl() || !isSelf))
                {
                    VideoPlayerManager.getInstance(context)
                            .play(videoUrl, this)
                    // The cover is hidden only on a fresh load, since a resume already shows video
                    // frames.
                    binding.coverView.visibility = View.GONE
                    isCompleted = false
                    playbackPosition = 0
                } else
                {
                    VideoPlayerManager.getInstance(context).start()
                }
                startProgressUpdates()
            }
        }

        binding.btnFullscreen.setOnClickListener {
            if (videoSize == null)
            {
                return@setOnClickListener
            }
            var w = 0f
            var h = 0f
            // Target sizes are computed before the layout changes. A portrait or square video
            // (width ≤ height, which includes the 0×0 metadata case) uses the screen width; a
            // landscape video uses the screen height as its width, because the activity is
            // rotated.
            if (isFullscreen)
            {
                if ((videoSize?.first ?: 0f) <= (videoSize?.second ?: 0f))
                {
                    w = DisplayUtils.getScreenWidth(context).toFloat()
                    h = (fullscreenContainer?.height ?: 0).toFloat()
                } else
                {
                    w = DisplayUtils.getScreenHeight(context).toFloat()
                    h = (fullscreenContainer?.height ?: 0).toFloat()
                }
                exitFullscreen()
            } else
            {
                if ((videoSize?.first ?: 0f) <= (videoSize?.second ?: 0f))
                {
                    w = DisplayUtils.getScreenWidth(context).toFloat()
                    h = DisplayUtils.getScreenHeight(context).toFloat()
                } else
                {
                    w = DisplayUtils.getScreenHeight(context).toFloat()
                    h = DisplayUtils.getScreenWidth(context).toFloat()
                }
                enterFullscreen()
            }
            // Flipped after the move so that updateControls and the back button read the new
            // state.
            isFullscreen = !isFullscreen
            // Posted so that the transform is applied after the re-parented view is laid out,
            // using the size reported by the player.
            binding.videoTextureView.post {
                VideoPlayerManager.getInstance(context)
                        .getVideoSize().let { sizePair ->
                            binding.videoTextureView.adjustTransform(
                                    w,
                                    h,
                                    sizePair.first,
                                    sizePair.second
                            )
                        }
            }
        }

        binding.btnBack.setOnClickListener {
            // The back button is only shown in fullscreen, so this click leaves fullscreen; its
            // visibility then follows the flipped flag.
            binding.btnFullscreen.performClick()
            binding.btnBack.visibility = if (isFullscreen)
            {
                View.VISIBLE
            } else
            {
                View.GONE
            }
        }
        // The parent is captured only once, so later setupPlayer calls keep the first container.
        if (fullscreenContainer == null)
        {
            fullscreenContainer = this.parent as ViewGroup
        }

        // Posted so that the layout params exist. It adds the status bar height to the top margin,
        // and each setupPlayer call adds it again.
        binding.btnBack.post {
            val layoutParams = binding.btnBack.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin + DisplayUtils.getStatusHeight(context),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            )
            binding.btnBack.layoutParams = layoutParams
        }
    }

    fun startProgressUpdates()
    {
        // Each call starts a new thread that polls every 200 ms. The loop stops when isStopped is
        // set, a newer call starts, or the player reports a position below playbackPosition. UI
        // writes are posted to the main thread.
        val generation = ++pollGeneration
        Thread {
            while (!isStopped && generation == pollGeneration)
            {
                Thread.sleep(200)
                val position =
                        VideoPlayerManager.getInstance(context).getCurrentPosition()
                if (playbackPosition > position)
                {
                    break
                }
                Handler(Looper.getMainLooper()).post {
                    if (binding.seekBar.progress != position)
                    {
                        // The position is in milliseconds and the seek bar is in seconds, e.g.
                        // 12,500 sets progress 12.
                        binding.seekBar.progress = position / 1000
                    }
                }
            }
        }.start()
    }

    // Replaces any running timer with an 8-second one-shot whose ticks do nothing; on finish it
    // hides the overlay and the play button.
    fun restartHideTimer()
    {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(8000, 1000)
        {
            override fun onTick(p0: Long)
            {

            }

            override fun onFinish()
            {
                updateControls(false)
            }
        }
        countDownTimer?.start()
    }

    // The play button is hidden only when hiding the overlay without isStop, so a paused state
    // keeps it visible for resuming. The back button follows show only in fullscreen and is left
    // untouched otherwise.
    fun updateControls(show: Boolean, isStop: Boolean = false)
    {
        binding.markView.visibility = if (show)
        {
            View.VISIBLE
        } else
        {
            View.GONE
        }
        if (!show && !isStop)
        {
            binding.btnPlay.visibility = View.GONE
        } else
        {
            binding.btnPlay.visibility = View.VISIBLE
        }
        if (!isFullscreen)
        {
            return
        }
        binding.btnBack.visibility = if (show)
        {
            View.VISIBLE
        } else
        {
            View.GONE
        }
    }

    // 0 = paused, 1 = playing, 2 = completed
    private fun setVideoStatus(status: Int)
    {
        // Every status cancels the hide timer first, so a pending timer cannot hide controls that
        // a later state shows.
        when (status)
        {
            0 -> {
                countDownTimer?.cancel()
                updateControls(show = false, true)
                binding.btnReplay.visibility = View.GONE
                binding.btnPlay.setImageResource(R.mipmap.ic_community_play)
                // The ownership check keeps a paused controller from pausing video that another
                // controller is playing.
                if (VideoPlayerManager.getInstance(context).getCurrentController() == this)
                {
                    VideoPlayerManager.getInstance(context).pause()
                }
            }
            1 -> {
                countDownTimer?.cancel()
                updateControls(true)
                binding.btnReplay.visibility = View.GONE
                binding.btnPlay.setImageResource(R.mipmap.ic_player_pause)
                restartHideTimer()
            }
            // Completion shows replay but leaves the play icon as it was.
            2 -> {
                countDownTimer?.cancel()
                updateControls(false)
                binding.btnReplay.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    // Rotates to landscape only for wider-than-tall videos, then detaches this view and adds it to
    // the top activity's content root at match-parent size.
    fun enterFullscreen()
    {
        if (videoSize == null)
        {
            return
        }
        // The back button mirrors the overlay, so entering fullscreen while the controls are
        // hidden keeps it hidden.
        binding.btnBack.visibility =
                if (binding.markView.visibility == View.VISIBLE)
                {
                    View.VISIBLE
                } else
                {
                    View.GONE
                }
        if ((videoSize?.first ?: 0f) > (videoSize?.second ?: 0f))
        {
            getHostActivity(context)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val parent = this.parent as ViewGroup
        parent.removeView(this)
        val container = getHostActivity(context)?.findViewById<ViewGroup>(android.R.id.content)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container?.addView(this)
    }


    // Restores portrait only for wider-than-tall videos. Clearing fullscreenContainer before
    // re-adding removes any other children it held.
    fun exitFullscreen()
    {
        if (videoSize == null)
        {
            return
        }
        binding.btnBack.visibility = View.GONE
        if ((videoSize?.first ?: 0f) > (videoSize?.second ?: 0f))
        {
            getHostActivity(context)
                    ?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val parent = this.parent as ViewGroup
        parent.removeView(this)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        fullscreenContainer?.removeAllViews()
        fullscreenContainer?.addView(this, lp)
    }

    // The surface the shared player renders into.
    override val textureView: TextureView
        get() = binding.videoTextureView

    // Resets only the two labels; the seek bar progress and max are left unchanged.
    override fun onReset()
    {
        binding.tvCurrentTime.text = "00:00"
        binding.tvDuration.text = "00:00"
    }

    override fun onBuffering(isBuffering: Boolean)
    {

    }

    fun onRelease()
    {

    }

    override fun onBufferingUpdate(progress: Int)
    {
        // Scales a 0–100 percentage onto the seek bar's range, e.g. max 120 and 50% gives
        // secondary progress 60.
        binding.seekBar.secondaryProgress = (binding.seekBar.max * progress * 0.01).toInt()
    }

    override fun onCompletion()
    {
        isCompleted = true
        setVideoStatus(2)
        // isStopped ends the polling thread, and isCompleted blocks tap toggling until replay.
        isStopped = true
    }

    // Shows paused-style controls without calling pause on the player.
    override fun onStop()
    {
        countDownTimer?.cancel()
        isStopped = true
        updateControls(false, true)
        binding.btnReplay.visibility = View.GONE
        binding.btnPlay.setImageResource(R.mipmap.ic_community_play)
    }

    // The duration arrives in seconds: it sets the seek bar range, is converted to milliseconds
    // for the label (95 shows "01:35"), then starts polling and the hide timer.
    override fun onDurationChanged(duration: Int)
    {
        durationMs = duration * 1000L
        binding.seekBar.max = duration
        startProgressUpdates()
        binding.tvDuration.text = timeFormat.format(durationMs)
        restartHideTimer()
    }

    // Stops only the timer and the polling thread; the shared player itself is not stopped or
    // released here.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
    {
        countDownTimer?.cancel()
        Log.e("mingo", "==播放器onDestroy")
        isStopped = true
    }

    fun loadCover(context: Context, defaultBg: String)
    {
        Glide.with(context).load(defaultBg).into(binding.coverView)
    }

    // The metadata read blocks on the network, so it runs on its own thread and publishes the
    // result through the volatile videoSize.
    fun startLoadingVideoSize(url: String)
    {
        Thread {
            loadVideoSize(url)
        }.start()
    }

    // Missing width or height metadata yields 0f, any exception yields the 16×9 fallback, and the
    // retriever is released in every case. For example, 1920×1080 later takes the landscape paths.
    private fun loadVideoSize(url: String?) {

        val retriever = MediaMetadataRetriever()
        try {
            if (url != null) {
                retriever.setDataSource(url,
                        mapOf("User-Agent" to "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"))
            }

            val w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toFloat() ?: 0f
            val h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toFloat() ?: 0f
            videoSize = Pair(w, h)
        }
        catch (e: Exception) {
            e.printStackTrace()
            videoSize = Pair(16f, 9f) //default 16:9
        } finally
        {
            retriever.release()
        }


    }
}
