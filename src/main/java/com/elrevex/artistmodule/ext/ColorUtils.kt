package com.elrevex.artistmodule.ext

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object ColorUtils {
    /** The drawable tinted with the colour between [from] and [to] at [fraction] (0 gives [from]). */
    fun getTintedDrawable(context: Context, resId: Int, from: Int, to: Int, fraction: Float): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, ArgbEvaluator().evaluate(fraction.coerceIn(0f, 1f), from, to) as Int)
        return wrapped
    }
}
