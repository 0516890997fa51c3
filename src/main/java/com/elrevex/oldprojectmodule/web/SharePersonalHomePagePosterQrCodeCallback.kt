package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding

/**
 * Shows the given bitmap in the QR code view; a null bitmap is passed through and clears the
 * image.
 */
class SharePersonalHomePagePosterQrCodeCallback(
    private val shareOwnPage: ArtistShareOwnPageBinding,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        shareOwnPage.ivQrCode.setImageBitmap(bitmap)
    }
}
