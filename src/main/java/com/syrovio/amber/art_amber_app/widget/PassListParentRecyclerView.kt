/*
 * A parent RecyclerView that gives up touch gestures while a nested vertical RecyclerView child is
 * scrolled away from its top. Otherwise it intercepts as a normal RecyclerView would.
 */
package com.syrovio.amber.art_amber_app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PassListParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            // A new touch halts the parent's own fling, so the gesture starts from rest.
            stopScroll()
        }
        return try {
            // Returning false leaves the drag to the child, which can still scroll up toward its
            // top.
            if (canChildScrollVertically(this)) {
                false
            } else {
                super.onInterceptTouchEvent(e)
            }
        } catch (ex: Exception) {
            super.onInterceptTouchEvent(e)
        }
    }

    /**
     * Only direct children are checked, not deeper descendants.
     */
    private fun canChildScrollVertically(viewGroup: RecyclerView): Boolean {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is RecyclerView && (view).canScrollVertically(-1))
                return true
        }
        return false
    }
}
