/*
 * Confirm-dialog listener that closes the dialog it was built with when told to dismiss.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.ConfirmDialog

class DismissListener(val dialog: ConfirmDialog) : ConfirmDialog.Listener {

    override fun onDismiss() {
        dialog.dismiss()
    }
}
