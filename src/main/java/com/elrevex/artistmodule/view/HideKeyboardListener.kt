/*
 * Singleton click handler that hides the soft keyboard for the clicked view's window.
 */
package com.elrevex.artistmodule.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object HideKeyboardListener:(View)->Unit{
    override fun invoke(p1: View) {
        val imm = p1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 puts no limit on how the keyboard was shown before it is hidden.
        imm.hideSoftInputFromWindow(p1.windowToken, 0)
    }

}
