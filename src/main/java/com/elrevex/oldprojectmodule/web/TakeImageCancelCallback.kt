/*
 * Cancels a pending WebView file chooser by delivering null to its callback; a null callback makes
 * this do nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.net.Uri
import android.webkit.ValueCallback

internal class TakeImageCancelCallback(
    private val filePathCallback: ValueCallback<Array<Uri>>?
) : () -> Unit {
    override fun invoke() {
        filePathCallback?.onReceiveValue(null)
    }
}
