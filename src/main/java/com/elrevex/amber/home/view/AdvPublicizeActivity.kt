/*
 * Shows a splash ad saved earlier as JSON in preferences, then leaves for the home page. initData
 * loads the ad and picks a path: an image is shown for a five-second countdown, and anything else
 * is played as a video on the texture view's surface. The countdown finishing, the video
 * completing, a tap on the skip button and a missing ad all end in skipToHome. The media player
 * and timer are shared fields, and the lifecycle overrides pause, resume and release them.
 */
package com.elrevex.amber.home.view

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.SurfaceHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.amber.entity.LastAdvInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.amber.databinding.ActivityAdvPublicizeBinding
import com.elrevex.resourcelib.utils.message.navigateTo
import com.valmelio.resourcelib.utils.DisplayUtils

class AdvPublicizeActivity : BaseActivity<ActivityAdvPublicizeBinding>() {

    /**
     * Created only on the video path, so it stays null for image ads and the lifecycle calls on it
     * do nothing then.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set once the player has been prepared and started, so that a surface created again later
     * only reattaches the display.
     */
    private var isPrepared = false
    private var countDownTimer: CountDownTimer? = null

    private var lastAdvInfo: LastAdvInfo? = null

    /**
     * A stored string that Gson cannot parse yields null, which initData treats as "no ad".
     */
    private fun loadLastAdvInfo(): LastAdvInfo? {
        val advInfoStr = SPUtils.mInstance.getString("adv_last_new_adv_info")
        return try {
            Gson().fromJson(advInfoStr, LastAdvInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The timer is cancelled before finishing so that onFinish cannot navigate a second time after
     * a manual skip.
     */
    private fun skipToHome() {
        navigateTo("/app/HomePageActivity")
        countDownTimer?.cancel()
        finish()
    }

    private fun playVideo() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(lastAdvInfo?.url)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mBinding.mTextureView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
                // Preparing a MediaPlayer that is already prepared throws an
                // IllegalStateException, so a later surface callback only calls setDisplay.
                if (!isPrepared) {
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                    isPrepared = true
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })
        mediaPlayer?.setOnCompletionListener {
            skipToHome()
        }
    }

    private fun startCountdown() {
        // Runs 5000 ms in 1000 ms ticks; the ticks do nothing and only onFinish acts.
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                skipToHome()
            }
        }.start()
    }

    override fun setupViews(): Boolean {
        val statusBarHeight = DisplayUtils.getStatusHeight(this)
        val layoutParams = mBinding.clSkipAdv.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the skip button below the status bar and sets the left, right and bottom margins
        // to zero. For example, a 20 px top margin with a 60 px status bar becomes 80 px.
        layoutParams.setMargins(0, layoutParams.topMargin + statusBarHeight, 0, 0)
        mBinding.clSkipAdv.layoutParams = layoutParams
        return false
    }

    override fun initData() {
        lastAdvInfo = loadLastAdvInfo()
        if (null == lastAdvInfo) {
            skipToHome()
            return
        }

        // Only the exact type "img" takes the image path; any other value, including null, is
        // treated as video.
        if ("img" == lastAdvInfo?.type) {
            mBinding.advImg.visibility = View.VISIBLE
            mBinding.mTextureView.visibility = View.GONE
            Glide.with(this).load(lastAdvInfo?.url).into(mBinding.advImg)
            startCountdown()
        } else {
            mBinding.advImg.visibility = View.GONE
            mBinding.mTextureView.visibility = View.VISIBLE
            playVideo()
        }

        mBinding.clSkipAdv.setOnClickListener {
            skipToHome()
        }

        mBinding.advImg.setOnClickListener {
            // Taps on the ad image are consumed without action.
        }
    }

    override fun createBinding(): ActivityAdvPublicizeBinding {
        return ActivityAdvPublicizeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        mediaPlayer?.stop()
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onStart() {
        super.onStart()
        // A position above zero means playback had begun and onPause paused it. Before the first
        // start, surfaceCreated starts playback instead.
        if ((mediaPlayer?.currentPosition ?: 0) > 0) mediaPlayer?.start()
    }
}
