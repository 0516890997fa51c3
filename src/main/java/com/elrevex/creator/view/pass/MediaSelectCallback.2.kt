package com.elrevex.creator.view.pass

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 媒体选择回调
 * @param callback 选择结果回调
 */
internal class MediaSelectCallback(
    private val callback: (ArrayList<LocalMedia?>) -> Unit
) : OnResultCallbackListener<LocalMedia?> {
    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // Null or empty results are dropped, so the callback only ever gets a non-empty list.
        result?.takeIf { value ->
            !value.isEmpty()
        }?.let{value->
            callback.invoke(value)
        }
    }

    override fun onCancel() {
        // 用户取消选择，不做任何操作
    }
}
