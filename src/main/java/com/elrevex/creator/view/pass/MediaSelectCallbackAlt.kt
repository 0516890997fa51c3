package com.elrevex.creator.view.pass

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 媒体选择回调
 * @param callback 选择结果回调
 */
internal class MediaSelectCallbackAlt(
    private val callback: (ArrayList<LocalMedia?>) -> Unit
) : OnResultCallbackListener<LocalMedia?> {
    /**
     * Behaves like MediaSelectCallback: cancel, null and empty results never reach the callback.
     */
    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // If user selected media, that is, if the array is not empty
        if (!result.isNullOrEmpty()) {
            // then trigger the callback
            callback.invoke(result)
        }
    }

    override fun onCancel() {
        // Nothing to do here
    }
}
