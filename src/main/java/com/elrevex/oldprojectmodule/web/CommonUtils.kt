package com.elrevex.oldprojectmodule.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CommonUtils {
    /**
     * Puts the text on the clipboard; a null text puts an empty one.
     */
    fun copyText2ClpBoard(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
