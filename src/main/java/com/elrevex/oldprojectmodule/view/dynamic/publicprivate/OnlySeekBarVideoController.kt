/*
 * Drives one shared PerfectVideo player from an inline view that shows only a cover image, a
 * play/pause button, a replay button and a seek bar. initController binds a URL and wires the
 * clicks, and the player calls back through IPerfectVideoControl methods such as getVideoTimeOk,
 * playCompletion and videoPause. setVideoStatus switches the UI between paused, playing and
 * completed, and an 8-second CountDownTimer hides the controls. A background thread polls the
 * playback position into the seek bar, and the flags isQuit and timerGeneration, shared with that
 * thread, decide when polling stops.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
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
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorWidgetVideoControllerOnlySeekbarBinding
import com.valmelio.businessmudule.widget.video.IPerfectVideoControl
import com.valmelio.businessmudule.widget.video.PerfectVideo

class OnlySeekBarVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) ,
    IPerfectVideoControl, LifecycleObserver {

    /**
     * Hides the controls after 8 seconds; startMaskViewTimer replaces it, and most state changes
     * cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isPlayComplete = false
    private var totalTime: Long = 0
    @Volatile
    private var isQuit = false
    /**
     * Each refreshCurrentTimer call increments this, so older polling threads see a different
     * value and exit, leaving only the newest one running.
     */
    @Volatile
    private var timerGeneration = 0
    private var mBinding: CreatorWidgetVideoControllerOnlySeekbarBinding
    private var videoUrl = ""
    /**
     * Seek-bar progress at the last touch or restart; the polling thread ends when the player
     * reports a position below it.
     */
    private var lastTouchPos = 0


    init {
        // Only an AppCompatActivity context is observed, so onDestroy runs automatically only in
        // that case.
        if (null != context as? AppCompatActivity) {
            context.lifecycle?.addObserver(this)
        }
        mBinding =
            CreatorWidgetVideoControllerOnlySeekbarBinding.bind(View.inflate(context, R.layout.creator_widget_video_controller_only_seekbar, null))
        addView(mBinding.root)
    }

    /**
     * 视频控制器的初始化
     */
    fun initController(act: Activity, videoUrl: String) {
        this.videoUrl = videoUrl
        Glide.with(act).load(videoUrl).into(mBinding.coverView)
        mBinding.coverView.visibility = View.VISIBLE
        // The player is shared between views; if it is already driving this view, the video is
        // paused, otherwise the view shows the idle play button.
        if (PerfectVideo.getInstance(context).currentController() == this) {
            setVideoStatus(0)
        } else {
            visibleMaskView(false, true)
            mBinding.btnReplay.visibility = View.GONE
            mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.e("xiang", "=====" + (seekBar?.progress?:0))
            }

            // Stopping polling while the thumb is dragged keeps the thread from overwriting the
            // user's position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isQuit = true
                countDownTimer?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isQuit = false
                // Progress is kept in seconds and seekTo takes milliseconds, so progress 12 seeks
                // to 12000.
                PerfectVideo.getInstance(context).seekTo(
                    (seekBar?.progress ?: 0) * 1000
                )
                lastTouchPos = seekBar?.progress ?: 0
                // Polling resumes only while playing; a paused video keeps the new thumb position.
                if (PerfectVideo.getInstance(context).isPlaying()) {
                    setVideoStatus(1)

                    refreshCurrentTimer()
                }
            }
        })
        mBinding.videoTextureView.setOnClickListener {
            // Tapping the video toggles the controls only during playback and never after
            // completion.
            if (!isPlayComplete) {
                if (PerfectVideo.getInstance(context).isPlaying()) {
                    if (mBinding.markView.visibility == View.VISIBLE) {
                        //取消掉
                        countDownTimer?.cancel()
                        visibleMaskView(false)
                    } else {
                        startMaskViewTimer()
                        visibleMaskView(true)
                    }
                }
            }
        }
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
        mBinding.btnPlay.setOnClickListener {
            // If another controller owns the player, it is released first, so the code below
            // starts fresh with this view.
            val controllerMyself = PerfectVideo.getInstance(context).currentController() == this
            if(!controllerMyself){
                PerfectVideo.getInstance(context).release()
            }
            if (PerfectVideo.getInstance(context).isPlaying() &&  controllerMyself) {
                setVideoStatus(0)
                isQuit = true
            } else {
                isQuit = false
                setVideoStatus(1)
                Log.e("xianggege","前视频地址：" + PerfectVideo.getInstance(context).getVideoUrl())
                Log.e("xianggege","新视频地址：" + videoUrl)
                // Resumes only when this view already owns the player and the same non-empty URL
                // is loaded. Otherwise it loads videoUrl with this view as controller and resets
                // the cover, completion flag and lastTouchPos.
                if (!TextUtils.isEmpty(PerfectVideo.getInstance(context).getVideoUrl())
                    && videoUrl == PerfectVideo.getInstance(context).getVideoUrl() && controllerMyself) {
                    PerfectVideo.getInstance(context).start()
                } else {
                    PerfectVideo.getInstance(context).start(videoUrl,this)
                    mBinding.coverView.visibility = View.GONE
                    isPlayComplete = false
                    lastTouchPos = 0
                }

                refreshCurrentTimer()
            }
        }
    }


    override fun resetControl() {

    }

    //准备好视频回调
    override fun getVideoTimeOk(total: Int) {
        // total shares the seek-bar unit; for total 90 the bar runs from 0 to 90 and totalTime is
        // 90000.
        totalTime = total * 1000L
        mBinding.seekBar.max = total
        refreshCurrentTimer()
        startMaskViewTimer()
    }

    //获取当前视图的TextureView
    override fun getTextureView(): TextureView {
        return mBinding.videoTextureView
    }

    //全屏幕时的view,默认是空
    override fun enterFullScreen() {

    }

    override fun exitFullScreen() {

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun loadingResource(canShowLoading: Boolean) {

    }

    //播放完成
    override fun playCompletion() {
        // Blocks the tap toggle on the video until replay or a fresh start clears it.
        isPlayComplete = true
        setVideoStatus(2)
        isQuit = true
    }

    //播放停止
    override fun videoPause() {
        // Shows the same UI as state 0 of setVideoStatus but does not call pause on the player.
        countDownTimer?.cancel()
        isQuit = true
        visibleMaskView(false, true)
        mBinding.btnReplay.visibility = View.GONE
        mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
    }

    override fun videoRelease() {

    }

    //视频缓存进度
    override fun onVideoBufferingUpdate(percent: Int) {
        // percent is scaled to the bar's range, so max 90 and percent 50 give 45.
        mBinding.seekBar.secondaryProgress = (mBinding.seekBar.max * percent * 0.01).toInt()
    }

    //视频的那个播放器 的生命周期绑定
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        countDownTimer?.cancel()
        // Releases the shared player, ending playback for whichever controller currently owns it.
        PerfectVideo.getInstance(context).release()
        Log.e("xiang", "==播放器onDestroy")
        isQuit = true
    }

    private fun refreshCurrentTimer() {
        // Runs off the main thread: every 200 ms it reads the player position and posts it to the
        // seek bar on the main looper, divided by 1000 into bar units.
        val generation = ++timerGeneration
        Thread(Runnable {
            while (true) {
                // isQuit stops every polling thread, while a changed generation stops only this
                // one.
                if (isQuit || generation != timerGeneration) break

                Thread.sleep(200)
                val currentTime = PerfectVideo.getInstance(context).getCurrentPosition()
                if(lastTouchPos > currentTime){
                    return@Runnable
                }
                android.os.Handler(Looper.getMainLooper())
                    .post {
                        if (mBinding.seekBar.progress == currentTime) return@post
                        mBinding.seekBar.progress = currentTime / 1000
                    }
            }
        }).start()
    }

    private fun startMaskViewTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // 8000 ms in total with 1000 ms ticks; only onFinish acts, hiding the controls and the
        // play button.
        countDownTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                visibleMaskView(false)
            }
        }
        countDownTimer?.start()
    }

    /**
     * 根据0未播放,1播放中,2播放完成更改状态
     */
    private fun setVideoStatus(type: Int) {
        // Only 0 calls into the player, to pause it; 1 and 2 change just the UI, so callers start
        // playback themselves.
        when (type) {
            //当暂停播放时
            0 -> {
                countDownTimer?.cancel()
                visibleMaskView(false, true)
                mBinding.btnReplay.visibility = View.GONE
                mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_community_play)
                PerfectVideo.getInstance(context).pause()
            }
            //当播放中时
            1 -> {
                countDownTimer?.cancel()
                visibleMaskView(true)
                mBinding.btnReplay.visibility = View.GONE
                mBinding.btnPlay.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_player_pause)
                startMaskViewTimer()
            }
            //当视频播放完成
            2 -> {
                countDownTimer?.cancel()
                visibleMaskView(false)
                mBinding.btnReplay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 底部的视图(暂停播放点).的显示
     */
    private fun visibleMaskView(isVisible: Boolean, showBtnPlay: Boolean = false) {
        // showBtnPlay keeps the play button visible while the bottom bar is hidden, which gives
        // the paused look.
        mBinding.markView.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBinding.btnPlay.visibility =
            if (isVisible || showBtnPlay) View.VISIBLE else View.GONE
    }

    /**
     * The cover is hidden only when btnPlay loads a new URL, and initController shows it again, so
     * this reports whether such a start happened since the last binding.
     */
    fun videoIsPlayed(): Boolean {
        return mBinding.coverView.visibility != View.VISIBLE
    }


}
