/*
 * Puts a playback overlay on screen and acts as a VideoController: it supplies the texture view
 * for video and responds to buffering and reset callbacks. While buffering, a loading animation is
 * shown and played. When buffering first ends, the cover image and the title fade out together,
 * and a reset fades them back in. fadeOut and fadeIn share mFadeAnim, so starting one cancels any
 * fade still running. The fadedOut flag limits the fade-out to the first end of buffering after
 * construction or a reset.
 */
package com.elrevex.ambermodule

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.video.AutoTextureView
import com.elrevex.resourcelib.video.VideoController
import com.valmelio.resourcelib.ext.addUrlZipParams

class AutoPlayerController(context: Context,attr:AttributeSet?): FrameLayout(context,attr),VideoController {

    private var defaultImg:String = ""
    /**
     * Set to true after the first fade-out and cleared only by onReset, so later buffering pauses
     * leave the cover hidden.
     */
    private var fadedOut = false
    val mAnimatorSet = AnimatorSet()
    /**
     * Holds the fade in progress so the next fadeIn or fadeOut can cancel it, which stops two
     * animators from writing the same alpha values.
     */
    private var mFadeAnim: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.amber_widget_player_controller, this, true)
    }

    override val textureView: AutoTextureView
        get() = findViewById<View>(R.id.mTextureView) as AutoTextureView

    override fun onBuffering(isShow: Boolean) {
        val lottie = findViewById<View>(R.id.mLottieAnimationView)
        lottie.visibility = if(isShow) View.VISIBLE else View.GONE
        if (isShow){
            findViewById<LottieAnimationView>(R.id.mLottieAnimationView).playAnimation()
        }else{
            findViewById<LottieAnimationView>(R.id.mLottieAnimationView).pauseAnimation()
        }
        // The cover and title fade out only the first time loading ends
        if(!fadedOut && !isShow){
            fadeOut()
            fadedOut = true
        }
    }

    override fun onPrepared() {
    }

    override fun onStop() {
    }

    fun onPlayStateChanged(state: Int) {
    }

    fun onProgressChanged(progress: Int) {
    }


    /**
     * The flag is cleared before fading in, so the cover and title show again and hide on the next
     * end of buffering.
     */
    override fun onReset() {
        fadedOut = false
        fadeIn()
    }

    override fun onCompletion() {
    }

    fun fadeOut(){
        val anim = ValueAnimator()
        anim.setFloatValues(1f, 0f)
        anim.duration = 300L
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener {
            val layer = findViewById<View>(R.id.maskView)
            // Both views get the same value on each frame; for example, at 150 ms of the 300 ms
            // linear run the alpha is 0.5.
            layer.alpha = it.animatedValue as Float
            findViewById<View>(R.id.video_title).alpha = it.animatedValue as Float
        }
        mFadeAnim?.cancel()
        mFadeAnim = anim
        anim.start()
    }

    fun fadeIn(){
        val anim = ValueAnimator()
        anim.setFloatValues(0f, 1f)
        anim.duration = 300L
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener {
            val layer = findViewById<View>(R.id.maskView)
            layer.alpha = it.animatedValue as Float
            findViewById<View>(R.id.video_title).alpha = it.animatedValue as Float
        }
        mFadeAnim?.cancel()
        mFadeAnim = anim
        anim.start()
    }

    fun setDefaultImg(img:String){
        // The raw string is kept in defaultImg, while the image that is loaded comes from the
        // result of addUrlZipParams.
        defaultImg = img
        val maskView = findViewById<ImageView>(R.id.maskView)
        Glide.with(this.context)
            .load(img.addUrlZipParams())
            .into(maskView)
    }

    fun setTitle(title :String){
        val lottie = findViewById<TextView>(R.id.video_title)
        lottie.text = title
    }
}
