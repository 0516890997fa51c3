/*
 * For "微信": passes the captured bitmap and share data to fragment.share, with both flags set to
 * true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.entity.Share

class WeChatShareCallback(
   private  val fragment: WebFragment,
   private val shareInfo: Share,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
       fragment.share(shareInfo,bitmap, true, true)
    }

}
