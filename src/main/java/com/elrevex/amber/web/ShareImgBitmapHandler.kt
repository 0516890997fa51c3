/*
 * Shows the received bitmap in the share image view; a null bitmap clears the view.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import databinding.SharePassBinding

internal class ShareImgBitmapHandler(
    private val sharePassBinding: SharePassBinding
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        sharePassBinding.ivShareImage.setImageBitmap(bitmap)
    }
}
