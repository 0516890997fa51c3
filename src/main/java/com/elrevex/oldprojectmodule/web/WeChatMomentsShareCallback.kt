/*
 * For "朋友圈": passes the captured bitmap and share data to fragment.share, with false and true as
 * its flags.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.entity.Share

class WeChatMomentsShareCallback(
    private  val fragment: WebFragment,
    private val shareInfo: Share,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
       fragment.share(shareInfo,bitmap, false, true)
    }
}
