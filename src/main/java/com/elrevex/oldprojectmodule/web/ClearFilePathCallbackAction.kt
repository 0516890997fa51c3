/*
 * Reports a cancelled or empty file choice by passing null to the stored callback, if present.
 */
package com.elrevex.oldprojectmodule.web

import android.net.Uri
import android.webkit.ValueCallback

class ClearFilePathCallbackAction(private val filePathCallback: ValueCallback<Array<Uri?>?>?) : () -> Unit{
    override fun invoke() {
        filePathCallback?.onReceiveValue(null)
    }
}
