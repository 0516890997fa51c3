/*
 * Puts plain text on the clipboard and reports whether that worked; the extension form only
 * forwards to the function.
 */
package com.valmelio.resourcelib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 复制文字到剪贴板，成功返回 true
 */
fun copyToClipBoard(context: Context, content: String): Boolean {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
    return try {
        manager.setPrimaryClip(ClipData.newPlainText("text", content))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * On the JVM the extension also compiles to copyToClipBoard(Context, String), so a separate name
 * is needed to avoid a signature clash with the function above.
 */
@JvmName("copyToClipBoardExt")
fun Context.copyToClipBoard(content: String): Boolean = copyToClipBoard(this, content)
