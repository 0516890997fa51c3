/*
 * Singleton no-argument callback whose invoke performs no action.
 */
package com.elrevex.artistmodule.view.dynamic

internal object DownloadDialogCallback : () -> Unit {
    override fun invoke() {

    }

}
