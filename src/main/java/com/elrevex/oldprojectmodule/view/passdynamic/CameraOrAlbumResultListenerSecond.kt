/*
 * Passes a non-empty picture-selector result list to the lambda; null, empty and cancelled results
 * produce no call.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

internal class CameraOrAlbumResultListenerSecond(private val callBack: (list: ArrayList<LocalMedia>) -> Unit) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // The lambda therefore only sees lists with at least one item.
        if (result == null || result.size == 0) return
        callBack.invoke(result)
    }

    override fun onCancel() {
    }

}
