/*
 * Shares the captured bitmap, which may be null, through the fragment, passing false as the first
 * flag where the WeChat variant passes true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class LivePassPosterMomentsShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : Function1<Bitmap?, Unit> {
    override fun invoke(icon: Bitmap?) {
        fragment.share(shareInfo, icon, false, true)
    }
}
