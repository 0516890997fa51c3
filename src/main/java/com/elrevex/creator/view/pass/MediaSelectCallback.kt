/*
 * Forwards the picture selector's chosen media list to the given callback; a null or empty result,
 * and a cancel, are both ignored.
 */
package com.elrevex.creator.view.pass

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class MediaSelectCallback(private val callback: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result == null || result.size == 0) return
        callback(result)
    }

    override fun onCancel() = Unit
}
