/*
 * Shows the received bitmap in the poster binding's QR code view; a null bitmap clears the view.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding

class LivePassPosterQrCallback(
    private val binding: DialogTypeLivePassSharePosterBinding,
) : (android.graphics.Bitmap?) -> Unit {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        binding.qrCodeView.setImageBitmap(bitmap)
    }
}
