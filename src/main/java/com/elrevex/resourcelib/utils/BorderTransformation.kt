/*
 * Glide transformation that draws a stroked rectangle of the given width and color inside the
 * image's edges. transform returns a mutable ARGB_8888 copy of the source bitmap at its own size
 * with the border painted on. The cache key, equals and hashCode are all built from the width and
 * color, so Glide keeps separate cache entries for different borders and reuses one for equal
 * borders.
 */
package com.elrevex.resourcelib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Draws a border of [borderWidth] pixels in [borderColor] along the image's edges. */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Copying gives a mutable bitmap that a Canvas can draw on, leaving the source bitmap
        // unchanged.
        val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }
        // A stroke straddles its path, so insetting the rectangle by half the width keeps the
        // whole stroke inside: with borderWidth 4, the rect runs from 2 to width minus 2 and the
        // left stroke covers pixels 0 to 4.
        val half = borderWidth / 2f
        Canvas(result).drawRect(half, half, result.width - half, result.height - half, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Width and color are both in the key, so a cached result is never reused for a different
        // border.
        messageDigest.update("BorderTransformation$borderWidth$borderColor".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    /**
     * Hashes the same string as the cache key, so instances that are equal also hash alike.
     */
    override fun hashCode(): Int = ("BorderTransformation$borderWidth$borderColor").hashCode()
}
