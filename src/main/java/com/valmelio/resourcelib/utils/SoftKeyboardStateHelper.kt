package com.valmelio.resourcelib.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Watches the window of [activityRootView] for the soft keyboard: when the hidden part of the
 * window grows past a sixth of the screen it counts as opened (with the keyboard height), when it
 * shrinks back as closed.
 */
class SoftKeyboardStateHelper(private val activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()
    private var opened = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        activityRootView.getWindowVisibleDisplayFrame(frame)
        val screen = activityRootView.rootView.height
        val hidden = screen - frame.bottom
        if (!opened && hidden > screen / 6) {
            opened = true
            listeners.toList().forEach { it.onSoftKeyboardOpened(hidden) }
        } else if (opened && hidden <= screen / 6) {
            opened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    companion object {
        /** How much of the window's decor view is covered (by the keyboard), in px. */
        @JvmStatic
        fun getDecorViewInvisibleHeight(window: Window): Int {
            val decor = window.decorView
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            return (decor.bottom - frame.bottom).coerceAtLeast(0)
        }
    }
}
