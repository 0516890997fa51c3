package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

/**
 * Capture callback for the Moments item. The third argument to share is false; everything else
 * matches BuyPassPosterWeChatShare.
 */
class BuyPassPosterMomentsShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        fragment.share(shareInfo, it, false, true)
    }
}
