/*
 * Serves as a video controller overlay that hosts the playback texture view, a title and a cover
 * image. When playback completes or fails, isLoading is cleared and showCover fades the cover and
 * title from transparent to opaque through one shared AnimatorSet. setDefaultImg loads the cover
 * image into that same cover view.
 */
package com.elrevex.auctionmodule.view

import com.valmelio.resourcelib.ext.addUrlZipParams
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elrevex.auctionmodule.R
import com.elrevex.resourcelib.video.AutoTextureView
import com.elrevex.resourcelib.video.VideoController

class HomeLivePlayerController : FrameLayout, VideoController {

    private var isLoading = false
    /**
     * Each showCover call adds another animator to this set with playTogether before restarting
     * it.
     */
    val mAnimatorSet = AnimatorSet()
    private var defaultImg = ""

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Attaching to this layout makes the inflated views its children, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.auction_widget_player_controller, this, true)
    }

    private fun showCover() {


        Log.e("xiang", "===显示封面")
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(0F, 1.0F)
        valueAnimator.duration = 300
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(AnimatorUpdateListener { animation -> updateViewAlpha(animation) })

        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    fun onProgressChanged(
        position: Int
    ) {
    }

    override fun onBuffering(isFullScreen: Boolean) {
        Log.e("xiang", "===加载，$isLoading,$isFullScreen")
    }

    override fun onPrepared() {

    }

    fun onStarted() {

    }

    override fun onCompletion() {
        isLoading = false
        showCover()

    }

    override fun onError() {
        isLoading = false
        showCover()
    }

    /**
     * Looked up on every access rather than cached.
     */
    override val textureView: AutoTextureView
        get() = findViewById(R.id.mTextureView)

    fun onStateChanged(i: Int) {

    }

    fun setTitle(string: String) {
        val title: TextView = findViewById(R.id.video_title)
        title.text = string
    }

    /**
     * With the linear interpolator over 300 ms, the value at 150 ms is 0.5, giving both the cover
     * and the title half opacity.
     */
    private fun updateViewAlpha(valueAnimator: ValueAnimator) {
        val maskView: View = findViewById(R.id.maskView)
        maskView.alpha = valueAnimator.animatedValue as Float
        val video_title: View = findViewById(R.id.video_title)
        video_title.alpha = valueAnimator.animatedValue as Float
    }

    fun setDefaultImg(defaultImg: String) {
        this.defaultImg = defaultImg
        val mImageView: ImageView = findViewById(R.id.maskView)
        // The URL is passed through addUrlZipParams before Glide loads it into the cover view.
        Glide.with(context)
            .load(defaultImg.addUrlZipParams())
            .into(mImageView)
    }
}
