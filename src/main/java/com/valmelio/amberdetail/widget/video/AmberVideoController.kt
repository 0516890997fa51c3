/*
 * Overlays playback controls on a video texture and keeps them in step with a shared player
 * reached through VideoPlayerManager.getInstance(context). The player reports duration, buffering
 * and completion through the VideoController callbacks. setupListeners wires the seek bar and
 * buttons that start, pause, seek and replay it. A background loop polls the position every 200 ms
 * and posts it to the seek bar until the volatile isFinish flag is set. Fullscreen moves this view
 * between its saved parent and the activity's content view, and an eight-second timer hides the
 * controls after interaction.
 */
package com.valmelio.amberdetail.widget.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.elrevex.resourcelib.R.mipmap
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.elrevex.resourcelib.video.AutoTextureView
import com.valmelio.amberdetail.R

import com.elrevex.resourcelib.video.VideoController
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager

import com.valmelio.amberdetail.databinding.DetailWidgetVideoControllerBinding as ControllerBinding

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.valmelio.resourcelib.utils.DisplayUtils

class AmberVideoController(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), VideoController, LifecycleObserver {

    /**
     * Inflated without a parent and added in init, so the root's layout params come from addView.
     */
    private val binding =
        ControllerBinding.bind(View.inflate(context, R.layout.detail_widget_video_controller, null))
    /**
     * Duration in milliseconds; the seek bar itself counts whole seconds.
     */
    private var durationMs = 0L //总时长
    /**
     * Formats a millisecond count as minutes and seconds, e.g. 75000 gives "01:15"; the whole-hour
     * offset leaves these fields unchanged, and past an hour only the leftover minutes show.
     */
    private val format = SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE).apply {
        timeZone = TimeZone.getTimeZone("GMT+08:00")
    }
    private var timer: CountDownTimer? = null
    private var container: ViewGroup? = null
    private var hasReplayView = false
    /**
     * True while fullscreen; it also decides whether the back button follows controller
     * visibility.
     */
    @Volatile
    private var isLanscape = false
    /**
     * Seek bar position in seconds at the last seek or replay; a polling loop ends once it reads a
     * position below this.
     */
    private var p = 0
    /**
     * Read by the polling loop off the main thread; setting it ends that loop.
     */
    @Volatile
    private var isFinish = false

    /**
     * onDestroy only fires when the context is itself an AppCompatActivity.
     */
    init {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        addView(binding.root)
    }


    override fun onPrepared() {

    }

    /**
     * Must run after this view is attached, since the current parent is saved as the container
     * that exitFullscreen restores into and the cast throws when detached.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun setupListeners(act: Activity) {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.e("weilin", "=====${seekBar?.progress ?: 0}")
                // Progress counts seconds, so it is turned into milliseconds before formatting.
                binding.currentTime.text = format.format((seekBar?.progress ?: 0) * 1000L)
            }

            // While dragging, polling and auto-hide stop so position updates do not pull the thumb
            // back.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isFinish = true
                timer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isFinish = false
                // Seeks in milliseconds, e.g. progress 42 becomes 42000.
                VideoPlayerManager.getInstance(context).seekTo((seekBar?.progress ?: 0) * 1000)
                p = seekBar?.progress ?: 0
                setStatusPlay()
                pollProgress()
            }

        })
        binding.videoTextureView.setOnClickListener {
            // Taps are ignored while the replay button is offered after completion.
            if (hasReplayView) return@setOnClickListener
            if (binding.markView.visibility == View.VISIBLE) {
                timer?.cancel()
                setControllerVisible(false)
            } else {
                startHideTimer()
                setControllerVisible(true)
            }
        }
        binding.btnReplay.setOnClickListener {
            // Restarting from zero also resets p, so the new loop is not cut short by an older
            // seek position.
            hasReplayView = false
            setStatusPlay()
            binding.seekBar.progress = 0
            VideoPlayerManager.getInstance(context).start()
            startHideTimer()
            isFinish = false
            p = 0
            pollProgress()
        }
        binding.btnPlay.setOnClickListener {
            // Pausing only sets isFinish so the running loop ends; resuming starts a fresh loop.
            if (VideoPlayerManager.getInstance(context).isPlaying()) {
                setStatusPause()
                isFinish = true
            } else {
                isFinish = false
                setStatusPlay()
                VideoPlayerManager.getInstance(context).start()
                pollProgress()
            }
        }
        binding.btnFullscreen.setOnClickListener {
            // Target size is read before the switch, so the screen's width and height are swapped
            // for the rotated layout; portrait goes back to the original container height.
            val vw: Float
            val vh: Float
            if (isLanscape) {
                vw = DisplayUtils.getScreenHeight(context).toFloat()
                vh = container?.height?.toFloat() ?: 0f
                exitFullscreen()
            } else {
                vw = DisplayUtils.getScreenHeight(context).toFloat()
                vh = DisplayUtils.getScreenWidth(context).toFloat()
                enterFullscreen()
            }
            isLanscape = !isLanscape

            // Applied after the next layout pass, once the view sits in its new parent, using the
            // player's video dimensions.
            binding.videoTextureView.post {
                val videoSize = VideoPlayerManager.getInstance(context).getVideoSize()
                binding.videoTextureView.adjustTransform(
                    vw,
                    vh,
                    videoSize.first,
                    videoSize.second
                )
            }
        }
        binding.btnBack.setOnClickListener {
            binding.btnFullscreen.performClick()
            // Shown only if the toggle just made still left fullscreen on.
            binding.btnBack.visibility = if (isLanscape) View.VISIBLE else View.GONE
        }
        container = parent as ViewGroup

        // Posted so the button has layout params; adds the status bar height to its top margin
        // once per setupListeners call.
        binding.btnBack.post {
            val layoutParams = binding.btnBack.layoutParams
            layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin + DisplayUtils.getStatusHeight(context),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            binding.btnBack.layoutParams = layoutParams
        }
    }

    override fun onBuffering(show: Boolean) {
        binding.loadingImg.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onReset() {
        setControllerVisible(true)
        binding.currentTime.text = "00:00"
        binding.totalTime.text = "00:00"
        binding.loadingImg.playAnimation()
    }

    fun onPlaybackStart() {
    }

    /**
     * Hides the controls, offers replay and ends polling.
     */
    override fun onCompletion() {
        hasReplayView = true
        setStatusResume()
        isFinish = true
    }

    override fun onBufferingUpdate(percent: Int) {
        binding.seekBar.apply {
            // Scales the buffered percent to the bar's max, e.g. max 300 at 40 percent gives 120.
            this.secondaryProgress = (this.max * percent * 0.01).toInt()
        }
    }

    /**
     * Duration arrives in seconds; it sets the bar's range and starts polling and the hide timer.
     */
    override fun onDurationChanged(duration: Int) {
        durationMs = duration * 1000L
        binding.seekBar.max = duration
        pollProgress()
        binding.totalTime.text = format.format(duration * 1000L)
        startHideTimer()
    }

    private fun startHideTimer() {
        timer?.cancel()
        timer = null
        // Any earlier timer is cancelled first so only one runs; after eight seconds it hides the
        // controls, and its ticks do nothing.
        timer = object : CountDownTimer(8 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                setControllerVisible(false)
            }
        }.start()
    }

    private fun setControllerVisible(show: Boolean) {
        binding.markView.visibility = if (show) View.VISIBLE else View.GONE
        // In portrait the back button keeps whatever visibility it has.
        if (!isLanscape) return
        binding.btnBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun pollProgress() {
        ThreadPollUtils.instance.execute {
            // Each pass waits 200 ms, reads the player position and posts it to the main thread,
            // where views may be touched.
            while (!isFinish) {
                Thread.sleep(200L)
                val c = VideoPlayerManager.getInstance(context).getCurrentPosition()
                // A position below p ends this loop without updating the bar.
                if (p > c) {
                    return@execute
                }
                Handler(Looper.getMainLooper()).post {
                    updateSeekProgress(c)
                }
            }
        }
    }

    private fun updateSeekProgress(current: Int) {
        // The millisecond position is stored as whole seconds, e.g. 12500 becomes 12.
        if (binding.seekBar.progress == current) return
        binding.seekBar.progress = current / 1000
    }

    /**
     * Pausing keeps the controls visible with no hide timer, so they stay until the next tap.
     */
    private fun setStatusPause() {
        timer?.cancel()
        setControllerVisible(true)
        binding.btnReplay.visibility = View.GONE
        binding.btnPlay.setImageResource(mipmap.ic_community_play)
        VideoPlayerManager.getInstance(context).pause()
    }

    /**
     * Only changes the UI and restarts the hide timer; callers start or seek the player
     * themselves.
     */
    private fun setStatusPlay() {
        timer?.cancel()
        setControllerVisible(true)
        binding.btnReplay.visibility = View.GONE
        binding.btnPlay.setImageResource(mipmap.ic_player_pause)
        startHideTimer()
    }

    private fun setStatusResume() {
        timer?.cancel()
        setControllerVisible(false)
        binding.btnReplay.visibility = View.VISIBLE
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        timer?.cancel()
        Log.e("weilin", "==播放器onDestroy")
        isFinish = true
    }


    override val textureView: AutoTextureView
        get() = binding.videoTextureView

    @SuppressLint("SourceLockedOrientationActivity")
    fun exitFullscreen() {
        // Requests portrait, then moves this view back into the saved container at full size,
        // replacing whatever the container holds.
        val findActivity = findActivity(context)
        findActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val decorView = parent as ViewGroup
        decorView.removeView(this)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container?.apply {
            removeAllViews()
            addView(this@AmberVideoController, layoutParams)
        }
    }

    /**
     * Unwraps theme wrappers until an AppCompatActivity is found; that case comes first because an
     * activity is itself a ContextThemeWrapper, and any other context yields null.
     */
    fun findActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null

        return when (context) {
            is AppCompatActivity -> {
                context
            }
            is ContextThemeWrapper -> findActivity(context.baseContext)
            else -> {
                null
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun enterFullscreen() {
        binding.btnBack.visibility = if (binding.markView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        val findActivity = findActivity(context)
        findActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        (parent as ViewGroup).removeView(this)

        // Reattaches this view over the activity's whole content area at full size.
        val decorView = findActivity(context)?.findViewById<ViewGroup>(android.R.id.content)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        decorView?.addView(this)
    }
}
