/*
 * Forwards the received bitmap, even when null, with the stored share info to the fragment's share
 * method, both flags true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

class ShareBitmapAction(private val fragment: WebFragment, private val shareInfo: Share) : (Bitmap?) -> Unit{
    override fun invoke(bitmap: Bitmap?) {
        fragment.share(shareInfo,bitmap,true,true)
    }

}
