package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

/**
 * Capture callback for the WeChat item. It differs from BuyPassPosterMomentsShare only in the third argument
 * to share (true here).
 */
class BuyPassPosterWeChatShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        // The bitmap is passed on even when it is null.
        fragment.share(shareInfo, it, true, true)
    }
}
