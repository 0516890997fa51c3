/*
 * Adapts the picture selector's result listener to a Kotlin callback. The callback runs only for a
 * non-null, non-empty result, and cancelling does nothing.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class OpenAlbumResultCallback(private val callBack:(ArrayList<LocalMedia>) -> Unit)  : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && result.size != 0) {
            callBack.invoke(result)
        }
    }

    override fun onCancel() {

    }
}
