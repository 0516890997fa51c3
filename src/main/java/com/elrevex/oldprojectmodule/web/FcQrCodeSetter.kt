/*
 * Shows a supplied QR code bitmap in the poster binding's qrCodeView; a null bitmap clears that
 * view.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding

internal class FcQrCodeSetter(
    private val binding: DialogTypeFcPassSharePosterBinding
) : (Bitmap?) -> Unit {
    override fun invoke(qrcode: Bitmap?) {
        binding.qrCodeView.setImageBitmap(qrcode)
    }
}
