/*
 * Builds a centered loading dialog from an activity, with its window size given in dp, and handles
 * the back key itself when the dialog is not cancelable. In that case the dialog stays up, the key
 * is consumed, and the owning activity, found by unwrapping the dialog's context, is finished.
 * setCancelable keeps its own copy of the flag because dispatchKeyEvent reads it.
 */
package com.valmelio.resourcelib.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.utils.DisplayUtils

class LoadingView(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    companion object {
        fun create(act: Activity): LoadingView {
            val dialog: LoadingView = LoadingView(act, R.style.LoadingDialogTheme)
            // The width and height are written into the window's own attributes after setLayout,
            // so those attributes end up holding 82dp by 202dp in pixels rather than WRAP_CONTENT.
            dialog.setContentView(View.inflate(act, R.layout.business_dialog_loading_layout, null))
            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val params: WindowManager.LayoutParams? = window?.attributes
            params?.width = DisplayUtils.convertDp2Pixel(82f, act).toInt()
            params?.height = DisplayUtils.convertDp2Pixel(202f, act).toInt()
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches never dismiss it, so with cancelable off the back key is the only user
        // exit.
        setCanceledOnTouchOutside(false)
    }

    /**
     * Mirrors the flag passed to setCancelable and starts true, matching a new Dialog.
     */
    private var mCancelable = true

    override fun setCancelable(flag: Boolean) {
        mCancelable = flag
        super.setCancelable(flag)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode && !mCancelable) {
            val activity = findActivity(context)
            activity?.finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun findActivity(context: Context): Activity? {
        // Recursion unwraps ContextWrapper chains such as a theme wrapper around an activity, and
        // returns null once a base that is neither an activity nor a wrapper is reached.
        if (context is Activity) return context
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }
}
