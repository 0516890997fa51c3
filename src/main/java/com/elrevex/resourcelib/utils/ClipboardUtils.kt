package com.elrevex.resourcelib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the clipboard; false when there is no clipboard service or the text is null. */
fun copyToClipboard(context: Context, text: String?): Boolean {
    if (text == null) return false
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
    manager.setPrimaryClip(ClipData.newPlainText("text", text))
    return true
}

fun copyText(context: Context, text: String?): Boolean = copyToClipboard(context, text)
