/*
 * Sends shareInfo and the captured bitmap, even a null one, to activity.share with both flags
 * true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

class PosterShareTitleEditCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.share(shareInfo, bitmap, true, true)
    }
}
