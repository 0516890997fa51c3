/*
 * Fits video frames inside this TextureView with their aspect ratio kept and centred, leaving bars
 * on the spare side instead of the default stretch. Each overload builds one matrix that maps the
 * stretched frame back to the video's pixel size, moves it to the centre, then scales it about the
 * centre by the smaller of the two size ratios, and applies it with setTransform.
 */
package com.valmelio.businessmudule.widget.video

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class AutoTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {

    fun updateTextureViewSizeCenter(mVideoWidth: Int, mVideoHeight: Int) {
        // Example: a 1000x500 view and a 1920x1080 video give sx 0.521 and sy 0.463, so sy is used
        // and the frame shows at 889x500 with bars of about 55.5 px left and right.
        val sx: Float = width.toFloat() / mVideoWidth.toFloat()
        val sy: Float = height.toFloat() / mVideoHeight.toFloat()
        //计算对齐(居中)的变化矩阵
        //缩放后的居中平移 = (viewWidht - sx*videoWdith) / 2 / sx = (viewWidht - videoWidth)/2
        val matrix = Matrix()
        //第一步:把视频区放到View中心
        matrix.preTranslate(
            (width - mVideoWidth).toFloat() / 2,
            (height - mVideoHeight).toFloat() / 2
        )
        //第二步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来
        matrix.preScale(mVideoWidth.toFloat() / width, mVideoHeight.toFloat() / height)
        // 第三步,等比例放大或缩小,直到视频区的一边或和控件一边相等。
        if (sx >= sy) {
            matrix.postScale(sy, sy, width.toFloat() / 2, height.toFloat() / 2)
        } else {
            matrix.postScale(sx, sx, width.toFloat() / 2, height.toFloat() / 2)
        }
        setTransform(matrix)
        //重新绘制TextureView显示视频
        postInvalidate()
    }

    /**
     * Same transform, but the width and height parameters shadow the view's own size, so the frame
     * is fitted to the size passed in rather than the view's current size.
     */
    fun updateTextureViewSizeCenter(width:Float,height:Float,mVideoWidth: Int, mVideoHeight: Int) {
        val sx: Float = width.toFloat() / mVideoWidth.toFloat()
        val sy: Float = height.toFloat() / mVideoHeight.toFloat()
        //计算对齐(居中)的变化矩阵
        //缩放后的居中平移 = (viewWidht - sx*videoWdith) / 2 / sx = (viewWidht - videoWidth)/2
        val matrix = Matrix()
        //第一步:把视频区放到View中心
        matrix.preTranslate(
            (width - mVideoWidth).toFloat() / 2,
            (height - mVideoHeight).toFloat() / 2
        )
        //第二步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来
        matrix.preScale(mVideoWidth.toFloat() / width, mVideoHeight.toFloat() / height)
        // 第三步,等比例放大或缩小,直到视频区的一边或和控件一边相等。
        if (sx >= sy) {
            matrix.postScale(sy, sy, width / 2, height / 2)
        } else {
            matrix.postScale(sx, sx, width / 2, height / 2)
        }
        setTransform(matrix)
        //重新绘制TextureView显示视频
        postInvalidate()
    }
}
