/*
 * Shares the captured bitmap, which may be null, through the fragment with both flags true, where
 * the Moments variant passes false first.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class SharePacketPosterWeChatShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : Function1<Bitmap?, Unit> {
    override fun invoke(icon: Bitmap?) {
        fragment.share(shareInfo, icon, true, true)
    }
}
