/*
 * Draws its image as a rounded rectangle through a BitmapShader instead of the usual ImageView
 * drawing. expand and collapse animate the height between 60dp and 80dp over 120ms, with the width
 * fixed at 1.83 times the height. currentIsBig records the state the latest call asked for, and
 * groups check it to ignore taps on the selected item. Each call cancels the running animation
 * before starting a new one, so a quick switch never leaves two animations resizing the view.
 */
package com.elrevex.brandmodule.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.valmelio.resourcelib.utils.DisplayUtils

class AnimLayout(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs){
    private var shader: BitmapShader?=null
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var matrix = Matrix()
    var currentIsBig: Boolean = false
    private var cornerRadius = DisplayUtils.convertDp2Pixel(4f, context)

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * A BitmapDrawable's own bitmap is returned without copying. Any other drawable is rendered
     * into a new ARGB_8888 bitmap. If it has no intrinsic size, the view size is used instead, so
     * the view must already have a non-zero size, because createBitmap rejects zero dimensions.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth <= 0) this.width else drawable.intrinsicWidth
        val height = if (drawable.intrinsicHeight <= 0) this.height else drawable.intrinsicHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
    var mAnimatorSet = AnimatorSet()
        private set

    fun expand() {
        currentIsBig = true
        // The new animation starts from the fixed value of 60dp or 80dp, not from the size a
        // cancelled animation reached. An interrupted resize therefore jumps to that start value.
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        ValueAnimator().apply {
            setFloatValues(60f, 80f) // 从60dp到80dp
            duration = 120L//设置时长
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val height = DisplayUtils.convertDp2Pixel(animator.animatedValue as Float, context).toInt()
                // The height sets the width. At 80dp on a 2x screen, the height is 160px and the
                // width is (160*1.83).toInt() = 292px.
                layoutParams.width = (height * 1.83f).toInt()
                layoutParams.height = height
                requestLayout()
            }
            mAnimatorSet.playTogether(this)
            mAnimatorSet.start()
        }
    }

    fun collapse() {
        currentIsBig = false
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        ValueAnimator().apply {
            setFloatValues(80f, 60f) // 从80dp到60dp
            duration = 120L//设置时长
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val height = DisplayUtils.convertDp2Pixel(animator.animatedValue as Float, context).toInt()
                layoutParams.width = (height * 1.83f).toInt()
                layoutParams.height = height
                requestLayout()
            }
            mAnimatorSet.playTogether(this)
            mAnimatorSet.start()
        }
    }
    /**
     * super.onDraw is not called, so scaleType has no effect on the drawing here. The placement
     * comes only from the shader matrix.
     */
    override fun onDraw(canvas: Canvas) {
        drawable ?: return
        val sourceDrawable = drawable

        val sourceBitmap = toBitmap(sourceDrawable)
        shader = BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
            // Configure scaling based on the original image size
            val scaleX = width.toFloat() / sourceBitmap.width
            val scaleY = height.toFloat() / sourceBitmap.height
            var scale = 1f
            if (sourceBitmap.width != width || sourceBitmap.height != height) {
                // Taking the larger ratio covers the whole view, with no translation, so any
                // overflow is clipped at the right or bottom. For example, a 100x50 bitmap in an
                // 80x80 view gives max(0.8, 1.6) = 1.6, which draws 160x80 and shows the left
                // 80px.
                scale = scaleX.coerceAtLeast(scaleY)
            }
            matrix.setScale(scale, scale)
            it.setLocalMatrix(matrix)
        }
        paint.shader = shader

        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            paint
        )
    }
}
