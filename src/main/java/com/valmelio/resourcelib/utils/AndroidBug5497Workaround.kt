package com.valmelio.resourcelib.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Makes a full-screen page shrink above the soft keyboard (adjustResize does nothing there): the
 * page's content view takes the height of the visible part of the window.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val child: View? = (activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        child?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val view = child ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val usableHeightNow = frame.bottom
        if (usableHeightNow == usableHeightPrevious) return
        val sansKeyboard = view.rootView.height
        val heightDifference = sansKeyboard - usableHeightNow
        view.layoutParams.height = if (heightDifference > sansKeyboard / 4) usableHeightNow else sansKeyboard
        view.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
