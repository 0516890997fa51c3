/*
 * Shows the save-to-album success toast, reading the string through the application instance, so
 * no activity is needed.
 */
package com.elrevex.oldprojectmodule.web

import com.hjq.toast.Toaster
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

fun showSavePicSuccessToast() {
    Toaster.show(
        BaseApplication.instance.applicationContext.getResourceString(R.string.share_dialog_save_to_album_success)
    )
}
