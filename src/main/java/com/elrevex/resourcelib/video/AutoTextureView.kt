package com.elrevex.resourcelib.video

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class AutoTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {

    /*
* setTransform变幻的功能：放大、缩小、平移
*
* 图像变幻两种方法，   Gl方法   和  Matrix  方法：
*
* Matrix步骤：
* 第一步：view原始Matrix对象
* 第二步：preTranslate预处理平移让控件和视频都平移到中心点
* 第三步：   preScale预处理缩放
* 第一vies缩放到视频大小
* 视频在缩放到按照view的缩放大小完全显示 视频界面
* 第四步：完成之后  scale算法放大  将画布放大 view完全显示在画布中    无变形视频界面
*
* 此步骤只要按照较小的缩放比例来处理，即可完全显示画面且不变形
* setTransform（matrix）
* */
    /**
     * viewWidth    空间宽
     * viewHeight   空间高
     * videoWidth   视频宽
     * videoHeight  视频高
     */
    fun adjustTransform(viewWidth: Float, viewHeight: Float, videoWidth: Int, videoHeight: Int) {
        val xScaleBig: Float = viewWidth / videoWidth
        val yScaleBig: Float = viewHeight / videoHeight

        //创建一个空的矩阵
        val matrix = Matrix()   //view的原始矩阵


        // The matrix is applied as translate(scale(p)): points are first shrunk from view size to
        // video size, then shifted so that box sits centred in the view.
        matrix.preTranslate((viewWidth - videoWidth) / 2, (viewHeight - videoHeight) / 2)    //预处理
        // TextureView stretches the frame to the view bounds. This undoes that stretch, leaving
        // the frame at its native pixel size.
        matrix.preScale(videoWidth / viewWidth, videoHeight / viewHeight) //预处理缩放  其实放小  空白变形画面缩小比例


        //注各种部都是矩阵处理
        //画面变形   依据view较小的比例来处理缩放的
        if (xScaleBig >= yScaleBig) {
            matrix.postScale(yScaleBig, yScaleBig, viewWidth / 2, viewHeight / 2)
        } else {
            matrix.postScale(xScaleBig, xScaleBig, viewWidth / 2, viewHeight / 2)
        }

        setTransform(matrix) //设置矩阵调整视频显示
        postInvalidate()
    }


    /**
     * Same as adjustTransform but reads the laid-out width and height, so it must be called after
     * layout, when they are no longer 0.
     */
    fun adjustTransformToView(videoWidth: Int, videoHeight: Int) {
        val xScaleBig: Float = width / videoWidth.toFloat()
        val yScaleBig: Float = height / videoHeight.toFloat()

        //创建一个空的矩阵
        val matrix = Matrix()   //空间的原始矩阵


        matrix.preTranslate(
            (width - videoWidth) / 2f,
            (height - videoHeight) / 2f
        )    //预处理
        matrix.preScale(
            videoWidth / width.toFloat(),
            videoHeight / height.toFloat()
        ) //预处理缩放  其实放小  空白变形画面缩小比例

        //注各种部都是矩阵处理
        //画面变形   依据view较小的比例来处理缩放的
        if (xScaleBig >= yScaleBig) {
            matrix.postScale(yScaleBig, yScaleBig, width / 2f, height / 2f)
        } else {
            matrix.postScale(xScaleBig, xScaleBig, width / 2f, height / 2f)
        }

        setTransform(matrix) //设置矩阵调整视频显示
        postInvalidate()
    }
}
