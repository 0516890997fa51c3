package com.valmelio.resourcelib.utils

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The image [resId] tinted with the colour [fraction] (0..1) of the way from [fromColor] to
 * [toColor], e.g. a title icon that turns from white to black as the title bar fades in.
 */
fun changeImgColor(context: Context, @DrawableRes resId: Int, fromColor: Int, toColor: Int, fraction: Float): Drawable? {
    val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null
    val color = ArgbEvaluator().evaluate(fraction.coerceIn(0f, 1f), fromColor, toColor) as Int
    return DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, color) }
}
