/*
 * Reads and clears the system clipboard; when the clipboard service is not available, reading
 * gives null and clearing does nothing.
 */
package com.valmelio.resourcelib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The text on the clipboard, or null when it holds none.
 */
fun readClipBoardContent(context: Context): String? {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
    val clip = manager.primaryClip ?: return null
    if (clip.itemCount == 0) return null
    // Only the first item is read, and coerceToText turns a non-text item, such as a URI, into
    // text.
    return clip.getItemAt(0).coerceToText(context)?.toString()
}

/**
 * Empties the clipboard.
 */
fun clearClipBoardContent(context: Context) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    try {
        manager.clearPrimaryClip()
    } catch (e: Exception) {
        // If clearing fails, an empty plain-text clip is set instead, so a later read gives ""
        // rather than null.
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    } catch (e: NoSuchMethodError) {
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
