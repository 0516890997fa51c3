package com.valmelio.resourcelib.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.utils.withAppLanguage

/**
 * Resources in the app's own language (see LanguageUtils), whatever the context's configuration
 * says, so texts read through the application context follow a language switch too.
 */
@JvmName("getResourceStringOf")
fun Context.getResourceString(@StringRes id: Int): String = withAppLanguage().getString(id)

fun getResourceString(context: Context, @StringRes id: Int): String = context.getResourceString(id)

/**
 * Same as getResourceString; until a language is chosen, the system's language decides (Chinese,
 * or English for any other).
 */
@JvmName("getAppDefaultResourceStringOf")
fun Context.getAppDefaultResourceString(@StringRes id: Int): String = withAppLanguage().getString(id)

fun getAppDefaultResourceString(context: Context, @StringRes id: Int): String = context.getAppDefaultResourceString(id)

fun getAppDefaultResourceImg(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context.withAppLanguage(), id)
