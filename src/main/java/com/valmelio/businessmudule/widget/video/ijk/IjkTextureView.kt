/*
 * A TextureView that letterboxes video. It builds a matrix that undoes the default
 * stretch-to-fill, then scales uniformly about the centre by the smaller of the view-to-video
 * ratios. The whole frame then fits, with gaps on one axis. On every resize it reads the current
 * video size from the shared manager singleton and reapplies the transform.
 */
package com.valmelio.businessmudule.widget.video.ijk

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

class IjkTextureView : TextureView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 更新TextureView属性，撑满屏幕，并保持画面比例
     */
    fun updateTextureViewSizeCenter(mVideoWidth: Int, mVideoHeight: Int) {
        // Example: a 1080x1920 view with 1920x1080 video gives sx = 0.5625 and sy ≈ 1.78. The
        // smaller ratio, 0.5625, is applied, so the picture becomes 1080x607.5 with bars above and
        // below.
        val sx = width.toFloat() / mVideoWidth.toFloat()
        val sy = height.toFloat() / mVideoHeight.toFloat()

        val matrix = Matrix()
        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate(
                (width - mVideoWidth) / 2f, (height - mVideoHeight) / 2f
        )
        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(mVideoWidth / width.toFloat(), mVideoHeight / height.toFloat())

        //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙
        if (sx >= sy) {
            // Scaling by the smaller ratio makes the tighter side fill the view exactly without
            // cropping the other side.
            matrix.postScale(sy, sy, width / 2f, height / 2f)
        } else {
            matrix.postScale(sx, sx, width / 2f, height / 2f)
        }
        setTransform(matrix)
        postInvalidate()
    }
    /**
     * 设置TextureView的尺寸
     */
    private fun updateTextureViewSizeCenter(
            width: Float, height: Float, mVideoWidth: Int, mVideoHeight: Int
    ) {
        // Same transform as the public overload, but it uses the sizes passed in rather than
        // reading width and height from the view.
        val sx = width / mVideoWidth.toFloat()
        val sy = height / mVideoHeight.toFloat()
        val matrix = Matrix()

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate(((width - mVideoWidth) / 2), ((height - mVideoHeight) / 2))
        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(mVideoWidth / width, mVideoHeight / height)
        //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙
        if (sx >= sy) {
            matrix.postScale(sy, sy, width / 2f, height / 2f)
        } else {
            matrix.postScale(sx, sx, width / 2f, height / 2f)
        }
        setTransform(matrix)
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.e("player","===onSizeChanged:$w,$h")
        // The size comes from whatever the shared player currently holds, which is (0, 0) while no
        // player exists.
        val sizeInfo = IjkVideoManager.mInstance.getVideoWidthOrHeight()
        updateTextureViewSizeCenter(
            w * 1f, h * 1f, sizeInfo.first, sizeInfo.second)
    }
}
