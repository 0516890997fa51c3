/*
 * Passes every event that reaches touch interception to one optional listener before
 * CoordinatorLayout makes its own decision.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.coordinatorlayout.widget.CoordinatorLayout

class CustomCoordinatorLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs) {
    private var interceptTouchListener: ((MotionEvent?) -> Unit)? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (interceptTouchListener != null) {
            // The listener only observes; the result always comes from super.
            interceptTouchListener?.invoke(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptTouchListener(mListener: (MotionEvent?) -> Unit) {
        interceptTouchListener = mListener
    }
}
