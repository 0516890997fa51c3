/*
 * Passes camera results from the picture selector to a Kotlin callback, but only when the list is
 * non-null and non-empty. Cancelling is ignored.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class OpenCameraResultCallback(private val callBack:(ArrayList<LocalMedia>) -> Unit)  : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && result.size != 0) {
            callBack.invoke(result)
        }
    }

    override fun onCancel() {

    }
}
