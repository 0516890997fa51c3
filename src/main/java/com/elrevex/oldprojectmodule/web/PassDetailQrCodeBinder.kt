/*
 * Shows a generated QR bitmap, which may be null, in the qrCodeView of the pass-detail poster
 * dialog.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogSharePosterForPassDetailBinding

internal class PassDetailQrCodeBinder(private val binding: DialogSharePosterForPassDetailBinding) : (Bitmap?) -> Unit {
    override fun invoke(qr: Bitmap?) {
        binding.qrCodeView.setImageBitmap(qr)
    }
}
