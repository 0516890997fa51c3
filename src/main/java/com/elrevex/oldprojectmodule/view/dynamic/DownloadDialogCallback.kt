/*
 * A singleton no-argument callback that does nothing when invoked, shared by every caller.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** showDownloadDialog で使う空コールバック. */
internal object DownloadDialogCallback : () -> Unit {
    override fun invoke(): Unit {
        // 空
    }
}
