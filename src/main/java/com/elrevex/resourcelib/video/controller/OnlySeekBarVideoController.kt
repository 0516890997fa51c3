/*
 * Wraps the shared VideoPlayerManager with a small overlay: a cover image, play/pause and replay
 * buttons, a mark view, and a seek bar counted in seconds. play must be called first, because it
 * loads the cover, sets the stopped look and wires the listeners. The stopped and completed flags
 * drive everything. While stopped is false, background threads poll the player position and post
 * it to the seek bar on the main thread. setVideoStatus switches the controls between stopped,
 * playing and completed, and an eight-second timer hides them during playback.
 */
package com.elrevex.resourcelib.video.controller

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.video.VideoController
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.valmelio.businessmudule.databinding.BusinessWidgetVideoControllerOnlySeekbarBinding as WidgetVideoControllerOnlySeekbarBinding

class OnlySeekBarVideoController(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),VideoController, LifecycleObserver {

    private val binding: WidgetVideoControllerOnlySeekbarBinding
    private var videoUrl = ""
    private var hideTimer: CountDownTimer? = null
    private var durationMs = 0L
    /**
     * While this is false, polling threads keep running. It is set true on pause, seek-bar drag,
     * completion, onStop and destroy.
     */
    private var stopped = false
    private var completed = false
    /**
     * The polling thread exits once this value exceeds the player position. It is set on each seek
     * and reset to 0 on replay or a new URL.
     */
    private var currentProgress = 0

    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        val root = View.inflate(context, R.layout.business_widget_video_controller_only_seekbar, null)
        binding = WidgetVideoControllerOnlySeekbarBinding.bind(root)
        addView(binding.root)
    }

    override val textureView: TextureView
        get() = binding.videoTextureView

    fun play(act: Activity, videoUrl: String) {
        this.videoUrl = videoUrl
        Glide.with(act).load(videoUrl).into(binding.coverView)
        binding.coverView.visibility = View.VISIBLE
        setVideoStatus(0)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.e("vplayer", "=====" + (seekBar?.progress ?: 0))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Polling stops during a drag so posted positions do not move the thumb under the
                // user's finger.
                stopped = true
                hideTimer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                stopped = false
                // Progress is in seconds, so it is scaled to milliseconds like durationMs. For
                // example, progress 42 seeks to 42000.
                VideoPlayerManager.getInstance(context).seekTo((seekBar?.progress ?: 0) * 1000)
                currentProgress = seekBar?.progress ?: 0
                setVideoStatus(1)
                startProgressThread()
            }
        })
        binding.videoTextureView.setOnClickListener { view: View -> onTextureClick(view) }
        binding.btnReplay.setOnClickListener { view: View -> onReplayClick(view) }
        binding.btnPlay.setOnClickListener { view: View -> onPlayClick(videoUrl, view) }
    }

    // status: 0 = stopped, 1 = playing, 2 = completed
    private fun setVideoStatus(status: Int) {
        when (status) {
            0 -> {
                hideTimer?.cancel()
                updateControlVisibility(showMark = false, showPlay = true)
                binding.btnReplay.visibility = View.GONE
                binding.btnPlay.setImageResource(R.mipmap.ic_community_play)
                // Status 0 also pauses the player, not just the controls.
                VideoPlayerManager.getInstance(context).pause()
            }
            1 -> {
                hideTimer?.cancel()
                updateControlVisibility(showMark = true, showPlay = false)
                binding.btnReplay.visibility = View.GONE
                binding.btnPlay.setImageResource(R.mipmap.ic_player_pause)
                resetHideTimer()
            }
            2 -> {
                hideTimer?.cancel()
                updateControlVisibility(showMark = false, showPlay = false)
                binding.btnReplay.visibility = View.VISIBLE
            }
        }
    }

    private fun onTextureClick(view: View) {
        if (completed) return
        // Taps toggle the overlay only while the video is playing. After completion or while
        // paused, they do nothing.
        if (!VideoPlayerManager.getInstance(context).isPlaying()) return
        if (binding.markView.visibility == View.VISIBLE) {
            hideTimer?.cancel()
            updateControlVisibility(showMark = false, showPlay = false)
        } else {
            resetHideTimer()
            updateControlVisibility(showMark = true, showPlay = false)
        }
    }

    private fun onReplayClick(view: View) {
        completed = false
        setVideoStatus(1)
        binding.seekBar.progress = 0
        VideoPlayerManager.getInstance(context).start()
        resetHideTimer()
        stopped = false
        currentProgress = 0
        startProgressThread()
    }

    private fun onPlayClick(videoUrl: String, view: View) {
        // The manager is shared, so if another controller owns it, that playback is released
        // before this one continues.
        val same = VideoPlayerManager.getInstance(context).getCurrentController() == this
        if (!same) VideoPlayerManager.getInstance(context).release()
        // Tapping play while this controller's video plays acts as pause.
        if (VideoPlayerManager.getInstance(context).isPlaying() && same) {
            setVideoStatus(0)
            stopped = true
            return
        }
        stopped = false
        setVideoStatus(1)
        Log.e("vplayer_url", "前视频地址：" + VideoPlayerManager.getInstance(context).getCurrentUrl())
        Log.e("vplayer_url", "新视频地址：$videoUrl")
        // Playback resumes in place only when this controller already owns the manager with the
        // same non-empty URL. Otherwise playback restarts from videoUrl, the cover is hidden and
        // progress is reset.
        if (!TextUtils.isEmpty(VideoPlayerManager.getInstance(context).getCurrentUrl()) && videoUrl == VideoPlayerManager.getInstance(context).getCurrentUrl() && same) {
            VideoPlayerManager.getInstance(context).start()
        } else {
            VideoPlayerManager.getInstance(context).play(videoUrl, this)
            binding.coverView.visibility = View.GONE
            completed = false
            currentProgress = 0
        }
        startProgressThread()
    }

    private fun startProgressThread() {
        // Each call starts its own thread, which sleeps 200 ms between reads until stopped becomes
        // true.
        Thread(Runnable {
            while (!stopped) {
                Thread.sleep(200)
                val positionMs = VideoPlayerManager.getInstance(context).getCurrentPosition()
                if (currentProgress > positionMs) {
                    return@Runnable
                }
                // Views must be changed on the main thread, so the update is posted there.
                Handler(Looper.getMainLooper()).post { syncProgress(positionMs) }
            }
        }).start()
    }

    private fun syncProgress(position: Int) {
        if (binding.seekBar.progress == position) return
        // Position arrives in milliseconds and the seek bar counts seconds. For example, 12500
        // sets progress 12.
        binding.seekBar.progress = position / 1000
    }

    fun isCoverHidden(): Boolean {
        return !(binding.coverView.visibility == View.VISIBLE)
    }

    fun updateControlVisibility(showMark: Boolean, showPlay: Boolean = false) {
        binding.markView.visibility = if (showMark) View.VISIBLE else View.GONE
        // The play button shows whenever the mark shows, so showPlay matters only when showMark is
        // false.
        binding.btnPlay.visibility = if (showMark || showPlay) View.VISIBLE else View.GONE
    }

    fun resetHideTimer() {
        hideTimer?.cancel()
        hideTimer = null
        // Counts down 8 s in 1 s ticks, and only onFinish acts. The previous timer is cancelled
        // first, so only one timer can hide the controls.
        hideTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                updateControlVisibility(showMark = false, showPlay = false)
            }
        }
        hideTimer?.start()
    }

    override fun onBufferingUpdate(percent: Int) {
        // The buffered percentage is mapped onto the seek bar range. For example, max 200 at 25%
        // gives a secondary progress of 50.
        binding.seekBar.secondaryProgress = (binding.seekBar.max * percent * 0.01).toInt()
    }

    override fun onDurationChanged(duration: Int) {
        // Duration arrives in seconds and becomes the seek bar max directly. It is also kept in
        // milliseconds, so 90 gives max 90 and durationMs 90000.
        durationMs = duration * 1000L
        binding.seekBar.max = duration
        startProgressThread()
        resetHideTimer()
    }

    override fun onBuffering(buffering: Boolean) {}
    override fun onPrepared() {}
    override fun onError() {}
    override fun onCompletion() {
        // Set before the replay state so texture taps are ignored while replay is offered.
        completed = true
        setVideoStatus(2)
        stopped = true
    }

    /**
     * Shows the stopped look like status 0, but without calling pause on the player.
     */
    override fun onStop() {
        hideTimer?.cancel()
        stopped = true
        updateControlVisibility(showMark = false, showPlay = true)
        binding.btnReplay.visibility = View.GONE
        binding.btnPlay.setImageResource(R.mipmap.ic_community_play)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        hideTimer?.cancel()
        // The shared manager is released without checking getCurrentController, unlike in
        // onPlayClick.
        VideoPlayerManager.getInstance(context).release()
        Log.e("vplayer", "==播放器onDestroy")
        stopped = true
    }

}
