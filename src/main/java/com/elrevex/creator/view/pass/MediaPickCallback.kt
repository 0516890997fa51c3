/*
 * Result listener for the picture selector that passes a non-empty picked list to the given
 * function. Null or empty results and cancellation are dropped without any action.
 */
package com.elrevex.creator.view.pass

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

internal class MediaPickCallback(private val callback: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result == null || result.size == 0) return
        callback(result)
    }

    override fun onCancel() {}
}
