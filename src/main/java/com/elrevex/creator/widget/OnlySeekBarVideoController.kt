/*
 * Shows a video surface with a cover image, a seek bar, and play and replay buttons, and links
 * them to the shared VideoPlayerHelper player through PlayerListener callbacks. play() must run
 * first, because it loads the cover and attaches every click and seek listener. The seeking,
 * completed and playPosition flags are shared by those listeners, the player callbacks and a
 * background polling thread; setting seeking to true is what ends the polling. The seek bar counts
 * seconds, while player positions and seekTo use milliseconds.
 */
package com.elrevex.creator.widget

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.valmelio.creator.R

import gl.PlayerListener
import gl.VideoPlayerHelper

import sn.VideoControllerBinding

/**
 * The view registers itself as a lifecycle observer so that onDestroy can stop the shared player
 * when the host activity is destroyed.
 */
class OnlySeekBarVideoController(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    PlayerListener,
    LifecycleObserver {

    private lateinit var binding: VideoControllerBinding
    /**
     * While this is true, every polling loop started by startProgressThread exits at its next
     * check.
     */
    private var seeking = false
    /**
     * This is the last seek or restart point, in seconds, and polling stops once the player
     * reports a position below it.
     */
    private var playPosition = 0
    private var controlsTimer: CountDownTimer? = null
    private var completed = false
    private var videoUrl = ""

    init {
        (context as? AppCompatActivity)?.let {
            it.lifecycle?.addObserver(this)
        }

        // The layout is inflated without a parent and then added by hand, so the binding wraps the
        // inflated root.
        inflate(context, R.layout.creator_widget_video_controller_only_seekbar, null).run {
            binding = VideoControllerBinding.bind(this)
            addView(binding.root)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        controlsTimer?.cancel()
        VideoPlayerHelper.get(context).stop()
        Log.e("PlayerLog","==播放器onDestroy")
        seeking = true
    }


    /**
     * Status 1 shows the controls with a pause icon, 0 shows the play button alone and pauses the
     * player, and 2 hides both and shows replay. Status 1 does not start the player itself; its
     * callers do that.
     */
    private fun setVideoStatus(status: Int) {
        when (status) {
            1 -> {
                //开始播放或者点击暂停后再点击继续播放
                controlsTimer?.cancel()
                updateControls(true)
                binding.btnReplay.visibility = GONE
                binding.btnPlay.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_player_pause)
                startHideTimer()
            }
            0 -> {
                //暂停播放
                controlsTimer?.cancel()
                updateControls(showMark = false, keepPlay = true)
                binding.btnReplay.visibility = GONE
                binding.btnPlay.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_community_play)
                VideoPlayerHelper.get(context).pause()
            }
            2 -> {
                //播放完毕
                controlsTimer?.cancel()
                updateControls(false)
                binding.btnReplay.visibility = VISIBLE
            }
        }
    }

    fun isCoverHidden(): Boolean {
        // This also returns true for INVISIBLE, not only for GONE.
        return binding.coverView.visibility != VISIBLE
    }

    fun updateControls(showMark: Boolean, keepPlay: Boolean = false) {
        binding.markView.visibility = if (showMark) VISIBLE else GONE
        // keepPlay keeps the play button visible while the dark mark is hidden, which is the
        // paused look.
        binding.btnPlay.visibility = if (showMark || keepPlay) VISIBLE else GONE
    }


    override fun getTextureView() =
        binding.videoTextureView

    override fun onBufferProgress(progress: Int) {
        // progress is a percentage of the seek bar's max, so a max of 120 and a progress of 50
        // gives a secondary progress of 60.
        binding.seekBar.secondaryProgress = (binding.seekBar.max * progress * 0.01).toInt()
    }

    override fun onDurationReady(videoDuration: Int) {
        // videoDuration is in seconds, so 90 becomes 90000 ms here and a seek bar max of 90.
        durationMs = videoDuration * 1000L
        binding.seekBar.max = videoDuration
        startProgressThread()
        startHideTimer()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        //加载中上面的播放按钮如何处理
    }


    private var durationMs: Long = 0
    fun play(act: Activity, videoUrl: String) {
        this.videoUrl = videoUrl
        Glide.with(act)
            .load(videoUrl)
            .into(binding.coverView)
        binding.coverView.visibility = VISIBLE
        setVideoStatus(0)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                controlsTimer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // The seek bar's seconds are turned into milliseconds, so a progress of 30 seeks
                // to 30000.
                VideoPlayerHelper.get(context).seekTo((seekBar?.progress ?: 0) * 1000)

                playPosition = seekBar?.progress ?: 0

                // The player is resumed through the play state, and a fresh poller is started
                // because onStartTrackingTouch's seeking flag has already ended the old one.
                setVideoStatus(1)
                startProgressThread()
            }


            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {

                Log.e("PlayerLog", "=====${seekbar?.progress ?: 0}")
            }

        })


        binding.videoTextureView.setOnClickListener {
            //播放完毕不做操作
            if (completed) {
                return@setOnClickListener
            }
            //播放中点击切换控制栏的显示与隐藏
            if (VideoPlayerHelper.get(context).isPlaying()) {
                if (binding.markView.visibility == VISIBLE) {
                    //隐藏控制栏
                    controlsTimer?.cancel()
                    updateControls(false)
                } else {
                    //显示控制栏，8秒后隐藏
                    startHideTimer()
                    updateControls(true)
                }

            }
        }

        // Replay resets completed, the seek bar and playPosition before polling starts again, so
        // the poller's rewind check does not stop it at once.
        binding.btnReplay.setOnClickListener {
            completed = false
            setVideoStatus(1)
            binding.seekBar.progress = 0
            VideoPlayerHelper.get(context).replay()
            //更新状态为开始播放，控制栏显示8秒后隐藏
            startHideTimer()

            seeking = false
            playPosition = 0
            startProgressThread()
        }
        binding.btnPlay.setOnClickListener {
            val instance = VideoPlayerHelper.Companion.get(context);
            // The helper holds one current player, and a different one is stopped before this view
            // takes over.
            val isTheSamePlayer = instance.getPlayer() == this

            if (!isTheSamePlayer) {
                instance.stop()
            }


            //保持播放，点击更新状态为暂停
            if (instance.isPlaying() && isTheSamePlayer) {
                setVideoStatus(0)
                // Setting seeking stops the poller while playback is paused.
                seeking = true

            } else {
                //保持暂停，点击更新状态为开始播放，控制栏显示8秒后隐藏

                seeking = false
                setVideoStatus(1)
                Log.e("PlayerLogUrl", "前视频地址：${instance.getCurrentVideoUrl()}")
                Log.e("PlayerLogUrl", "新视频地址：${videoUrl}")
                // A fresh playback starts when the helper has no URL, a different URL, or another
                // player. Otherwise the player is replayed in place.
                if (TextUtils.isEmpty(instance.getCurrentVideoUrl()) || (videoUrl != instance.getCurrentVideoUrl() || !isTheSamePlayer)) {
                    // 当前视频地址和新地址不一致，或者播放器不同，需要重新播放


                    instance.playExistedPlayer(
                        videoUrl,
                        this
                    )

                    binding.coverView.visibility = GONE
                    completed = false
                    playPosition = 0
                } else {
                    instance.replay()
                }

                startProgressThread()

            }
        }
    }

    fun startProgressThread() {
        // Each call starts another thread, and every running loop ends only when seeking turns
        // true or the position falls back.
        Thread {
            while (!seeking) {
                Thread.sleep(200)
                val progress =
                    VideoPlayerHelper.get(context).getCurrentVideoDuration()

                //进度小于已记录的位置时停止轮询
                if (playPosition * 1000 > progress) {
                    break
                }

                // The update is posted to the main looper because the seek bar may only be changed
                // on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    updateProgress(progress)
                }
            }
        }.start()
    }

    private fun updateProgress(progress: Int) {
        if (binding.seekBar.progress == progress) return
        // The position in milliseconds becomes whole seconds, so 45300 sets a progress of 45.
        binding.seekBar.progress = progress / 1000


    }

    fun startHideTimer() {
        // The earlier countdown is cancelled so that only one hide timer can fire.
        controlsTimer?.cancel()
        controlsTimer = null
        //8秒控制器隐藏
        controlsTimer = object : CountDownTimer(8000, 1000) {
            override fun onFinish() {
                updateControls(false)
            }

            override fun onTick(millisUntilFinished: Long) {

            }

        }
        controlsTimer?.start()
    }

    override fun onVideoStart() {

    }

    override fun onPlayEnded() {
        // completed blocks taps on the video until replay or a new play resets it.
        completed = true
        setVideoStatus(2)
        seeking = true
    }

    override fun onPlayStopped() {
        controlsTimer?.cancel()
        // Stopping polling and showing the play icon makes a stopped video look paused, with the
        // play button still visible.
        seeking = true
        updateControls(false, true)
        binding.btnReplay.visibility = GONE
        binding.btnPlay.setImageResource(com.elrevex.resourcelib.R.mipmap.ic_community_play)
    }

    override fun onReleased() {
    }
}
