/*
 * Shows a supplied QR code bitmap in the poster binding's imgQrCode view; a null bitmap clears
 * that view.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding

internal class BuyPassQrCodeSetter(private val binding: DialogTypeBuyPassSharePosterBinding) :
    (Bitmap?) -> Unit {
    override fun invoke(qrcode: Bitmap?) {
        binding.imgQrCode.setImageBitmap(qrcode)
    }
}
