package com.elrevex.ambermodule.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.R

/**
 * Gives a view the app's theme colour as a rounded background.
 */
object ViewThemeUtils {

    fun applyTheme(view: View, context: Context) {
        view.background = GradientDrawable().apply {
            cornerRadius = 100f
            setColor(ContextCompat.getColor(context, R.color.color_FF9328))
        }
    }
}
