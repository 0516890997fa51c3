/*
 * Shows a cover image, a seek bar and play or replay buttons over a texture view, and drives the
 * shared PerfectVideo player for one URL. initController must run first: it loads the cover and
 * wires the listeners. Play clicks either resume the player or start it with this controller
 * attached, and the player then calls back with duration, buffering, pause and completion. A
 * background polling thread copies the position into the seek bar until isQuit or a newer
 * timerGeneration stops it. An 8 second CountDownTimer hides the mask after each show.
 */
package com.valmelio.businessmudule.widget.video.controller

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
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessWidgetVideoControllerOnlySeekbarBinding
import com.valmelio.businessmudule.widget.video.IPerfectVideoControl
import com.valmelio.businessmudule.widget.video.PerfectVideo

/**
 * 简单的带进度条和播放按钮的控制器
 */
class OnlySeekBarVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IPerfectVideoControl, LifecycleObserver {

    /**
     * Set by playCompletion and cleared on replay or a fresh start; while true, taps on the video
     * surface do nothing.
     */
    private var isPlayComplete: Boolean = false
    private lateinit var mBinding: BusinessWidgetVideoControllerOnlySeekbarBinding
    /**
     * URL passed to initController, compared with the player's current URL to choose between
     * resuming and starting anew.
     */
    private var videoUrl = ""
    /**
     * Written on the main thread and read by the polling thread; true ends the poll loop.
     */
    @Volatile
    private var isQuit = false
    /**
     * Incremented on each refreshCurrentTimer call, so a poll thread started earlier sees a
     * mismatch and exits.
     */
    @Volatile
    private var timerGeneration = 0
    /**
     * Seek bar value after the last finished drag, or zero after a restart; the poll thread exits
     * when this exceeds the position it reads.
     */
    private var lastTouchPos = 0
    /**
     * Duration in milliseconds, derived from the seconds passed to getVideoTimeOk; for example, 30
     * gives 30000.
     */
    private var totalTime = 0L
    private var countDownTimer: CountDownTimer? = null

    init {
        // Lifecycle observation only happens for AppCompatActivity contexts; with any other
        // context, onDestroy is never triggered by the lifecycle.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        // The layout is inflated with a null parent and then added manually, so its root becomes a
        // child of this FrameLayout.
        mBinding = BusinessWidgetVideoControllerOnlySeekbarBinding.bind(
            inflate(
                context,
                R.layout.business_widget_video_controller_only_seekbar,
                null
            )
        )
        addView(mBinding.root)
    }

    fun initController(act: Activity, videoUrl: String) {

        this.videoUrl = videoUrl
        Glide.with(act).load(videoUrl).into(mBinding.coverView)
        mBinding.coverView.visibility = VISIBLE
        // If the player already belongs to this controller, status 0 pauses it. Otherwise only the
        // paused UI is shown, with the play button visible.
        if (PerfectVideo.getInstance(context).currentController() == this) {
            setVideoStatus(0)
        } else {
            visibleMaskView(false, true)
            mBinding.btnReplay.visibility = GONE
            mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                Log.e("xiang", "=====" + (seekBar?.progress ?: 0));
            }

            // Setting isQuit stops the poller from moving the thumb during a drag, and the
            // auto-hide timer is cancelled.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isQuit = true
                countDownTimer?.cancel()
            }

            // Progress is in seconds and is multiplied by 1000 for seekTo, so a thumb at 12 seeks
            // to 12000. Polling restarts only if the player is still playing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isQuit = false
                PerfectVideo.getInstance(context).seekTo((seekBar?.progress ?: 0) * 1000)
                lastTouchPos = seekBar?.progress ?: 0
                if (PerfectVideo.getInstance(context).isPlaying()) {
                    setVideoStatus(1)
                    refreshCurrentTimer()
                }
            }


        })

        // Taps toggle the mask only while playing. Showing it restarts the auto-hide timer, and
        // hiding it cancels the timer.
        mBinding.videoTextureView.setOnClickListener {
            if (isPlayComplete) {
                return@setOnClickListener
            }
            if (PerfectVideo.getInstance(context).isPlaying()) {
                if (mBinding.markView.visibility == VISIBLE) {
                    countDownTimer?.cancel()
                    visibleMaskView(false)
                } else {
                    startMaskViewTimer()
                    visibleMaskView(true)
                }
            }
        }

        // Resets the progress and completion state, restarts the player's current source and
        // launches a new poller.
        mBinding.btnReplay.setOnClickListener {
            isPlayComplete = false
            setVideoStatus(1)
            mBinding.seekBar.progress = 0
            PerfectVideo.getInstance(context).start()
            startMaskViewTimer()
            isQuit = false
            lastTouchPos = 0
            refreshCurrentTimer()
        }

        // The flag is true when the shared player already belongs to this controller; if another
        // controller owns it, the player is released first.
        mBinding.btnPlay.setOnClickListener {
            val currentHadVideoPaused: Boolean =
                PerfectVideo.getInstance(context).currentController() == this
            if (!currentHadVideoPaused) {
                PerfectVideo.getInstance(context).release()
            }
            // When this controller's video is playing, the button acts as pause and isQuit stops
            // the poller.
            if (PerfectVideo.getInstance(context).isPlaying() && currentHadVideoPaused) {
                setVideoStatus(0)
                isQuit = true
            } else {
                isQuit = false
                setVideoStatus(1)
                Log.e("xianggege", "前视频地址：" + PerfectVideo.getInstance(context).getVideoUrl())
                Log.e("xianggege", "新视频地址：" + videoUrl)
                // A fresh start with this controller attached happens when the player has no URL,
                // a different URL or a different owner. Otherwise the existing source resumes. The
                // cover is hidden only on a fresh start.
                if (TextUtils.isEmpty(PerfectVideo.getInstance(context).getVideoUrl())
                    || videoUrl != PerfectVideo.getInstance(context).getVideoUrl()
                    || !currentHadVideoPaused
                ) {
                    PerfectVideo.getInstance(context).start(videoUrl, this)
                    mBinding.coverView.visibility = GONE
                    isPlayComplete = false
                    lastTouchPos = 0
                } else {
                    PerfectVideo.getInstance(context).start()
                }
                refreshCurrentTimer()
            }
        }
    }

    /**
     * Sets the seek bar max in seconds, then starts polling and the auto-hide timer.
     */
    override fun getVideoTimeOk(total: Int) {
        totalTime = total * 1000L
        mBinding.seekBar.max = total
        refreshCurrentTimer()
        startMaskViewTimer()
    }

    /**
     * Playback is inferred from the cover being hidden, which only the fresh-start branch of the
     * play click does.
     */
    fun videoIsPlayed(): Boolean {
        return mBinding.coverView.visibility != View.VISIBLE
    }

    override fun getTextureView(): TextureView {
        return mBinding.videoTextureView
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Status 2 shows the replay button, and isQuit makes the poller exit.
     */
    override fun playCompletion() {
        isPlayComplete = true
        setVideoStatus(2)
        isQuit = true
    }

    override fun enterFullScreen() {

    }

    override fun exitFullScreen() {

    }

    /**
     * Gives the same UI as status 0, but without calling pause on the player.
     */
    override fun videoPause() {
        countDownTimer?.cancel()
        isQuit = true
        visibleMaskView(false, true)
        mBinding.btnReplay.visibility = View.GONE
        mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
    }

    override fun videoRelease() {
    }

    override fun loadingResource(canShowLoading: Boolean) {
    }

    override fun onVideoBufferingUpdate(percent: Int) {
        // The buffered percent is scaled against the max; for example, a max of 200 at 45 percent
        // gives a secondary progress of 90.
        mBinding.seekBar.secondaryProgress = (mBinding.seekBar.max * percent * 0.01).toInt()
    }

    override fun resetControl() {
    }

    /**
     * Runs on the activity's ON_DESTROY and releases the shared player whichever controller owns
     * it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        countDownTimer?.cancel()
        PerfectVideo.getInstance(context).release()
        Log.e("xiang", "==播放器onDestroy")
        isQuit = true
    }

    /**
     * A background thread reads the player position every 200 ms and posts it to the seek bar on
     * the main thread. The loop ends on isQuit, on a newer generation, or when lastTouchPos
     * exceeds the position read.
     */
    private fun refreshCurrentTimer() {

        val generation = ++timerGeneration
        Thread(Runnable {
            while (!isQuit && generation == timerGeneration) {
                Thread.sleep(200)
                val currentPos = PerfectVideo.getInstance(context).getCurrentPosition()
                if (lastTouchPos > currentPos) {
                    return@Runnable
                }
                // Seek bar writes are posted to the main looper, with a new Handler created for
                // each post.
                Handler(Looper.getMainLooper()).post(Runnable {
                    if (mBinding.seekBar.progress == currentPos) {
                        return@Runnable
                    }
                    // Division by 1000 matches the bar's seconds scale; for example, 15600 becomes
                    // 15.
                    mBinding.seekBar.progress = currentPos / 1000
                })
            }


        }).start()
    }

    private fun startMaskViewTimer() {
        // The previous timer is cancelled first, so only one countdown hides the mask. onFinish
        // fires after 8000 ms, and onTick does nothing.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(8000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                visibleMaskView(false)
            }
        }
        countDownTimer!!.start()
    }

    private fun setVideoStatus(type: Int) {
        // Status 0 pauses the player and shows only the play button. Status 1 shows the mask with
        // a pause icon and restarts the timer. Status 2 hides the mask and shows replay. Other
        // values do nothing.
        when (type) {
            0 -> {
                //暂停
                countDownTimer?.cancel()
                visibleMaskView(false, true)
                mBinding.btnReplay.visibility = GONE
                mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
                PerfectVideo.getInstance(context).pause()
            }
            1 -> {
                //播放
                countDownTimer?.cancel()
                visibleMaskView(true)
                mBinding.btnReplay.visibility = GONE
                mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_player_pause)
                startMaskViewTimer()
            }
            2 -> {
                //播放完成
                countDownTimer?.cancel()
                visibleMaskView(false)
                mBinding.btnReplay.visibility = VISIBLE
            }
        }
    }


    /**
     * 显示及隐藏操作视图
     * @param isVisible 是否显示操作界面
     * @param isPaused 是否是暂停状态 (所需处理ui操作可能不同)
     */
    private fun visibleMaskView(isVisible: Boolean, isPaused: Boolean = false) {
        mBinding.markView.visibility = if (isVisible) VISIBLE else GONE
        // When isPaused is true, the play button stays visible while markView is hidden.
        mBinding.btnPlay.visibility =
            if (isVisible || isPaused) VISIBLE else GONE
    }

}
