package com.elrevex.artistmodule.view

import dialogs.ConfirmDialog

class DismissListener(val dialog: ConfirmDialog) : ConfirmDialog.Listener {

    /**
     * Closes the same dialog this listener was created for.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}
