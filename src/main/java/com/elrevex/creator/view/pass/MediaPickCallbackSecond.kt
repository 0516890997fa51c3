/*
 * Picture-selector listener that calls its function only when the result list is non-null and has
 * at least one item. Cancelling does nothing.
 */
package com.elrevex.creator.view.pass

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

internal class MediaPickCallbackSecond(private val callback: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result == null || result.size == 0) return
        callback(result)
    }

    override fun onCancel() {}
}
