/*
 * Capture callback for the Moments item: passes the Share and the bitmap, null included, to
 * fragment.share with false as the third argument.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

class InvitePosterMomentsShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        fragment.share(shareInfo, it, false, true)
    }
}
