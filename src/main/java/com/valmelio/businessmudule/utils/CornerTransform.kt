/*
 * Rounds a bitmap's corners for Glide and can keep chosen corners square. transform paints the
 * source through a shader into a pooled bitmap the size of the source, so outWidth and outHeight
 * are not used. Any corner flagged by setExceptCorner is then repainted as a radius-sized square.
 * updateDiskCacheKey includes the radius and the four flags in the cache key, so instances with
 * different settings do not share cached results. The flags must be set before Glide runs the
 * transformation.
 */
package com.valmelio.businessmudule.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 圆角变换，radius 为像素；setExceptCorner 中为 true 的角保持直角。
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {

    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // A CLAMP shader samples the source at the same position it is drawn, so every shape
        // painted with this paint copies that region of the image unchanged.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, paint)
        // 直角：把该角的 radius 方块按原图补满
        if (exceptLeftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        // Fills the top-right square of side radius; for example, with w=200 and radius=16 it
        // covers x 184–200 and y 0–16, which replaces the rounded corner.
        if (exceptRightTop) canvas.drawRect(w - radius, 0f, w.toFloat(), radius, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, h - radius, radius, h.toFloat(), paint)
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w.toFloat(), h.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius and every flag go into the key, so changing any of them produces a different
        // cached entry.
        messageDigest.update(("CornerTransform$radius$exceptLeftTop$exceptRightTop$exceptLeftBottom$exceptRightBottom").toByteArray())
    }
}
