/*
 * Like the edit variant, but passes false as the third flag of activity.share; the fourth stays
 * true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

class PosterShareTitleFixedCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.share(shareInfo, bitmap, false, true)
    }
}
