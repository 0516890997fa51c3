/*
 * Answers the pending file-path ValueCallback with null, the WebView file chooser's cancel result.
 * A null callback is skipped.
 */
package com.elrevex.amber.web

import android.net.Uri
import android.webkit.ValueCallback

internal class TakeImageCancelCallback(private val filePathCallback: ValueCallback<Array<Uri>>?) :
        Function0<Unit> {

    override fun invoke() {
        filePathCallback?.onReceiveValue(null)
    }
}
