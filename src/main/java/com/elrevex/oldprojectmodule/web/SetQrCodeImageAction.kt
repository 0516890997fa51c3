/*
 * Puts the received bitmap, which may be null, into the poster dialog's QR code image view.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding

class SetQrCodeImageAction(private val binding: DialogTypeBuyPassSharePosterBinding) : (Bitmap?) -> Unit{
    override fun invoke(qrcode: Bitmap?) {
        binding.imgQrCode.setImageBitmap(qrcode)
    }

}
