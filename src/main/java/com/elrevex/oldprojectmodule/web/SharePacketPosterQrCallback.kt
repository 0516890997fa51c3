/*
 * Shows the received bitmap in the share packet dialog's ivQr view; a null bitmap clears it.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding

class SharePacketPosterQrCallback(
    private val binding: DialogSharePacketBinding,
) : (android.graphics.Bitmap?) -> Unit {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        binding.ivQr.setImageBitmap(bitmap)
    }
}
