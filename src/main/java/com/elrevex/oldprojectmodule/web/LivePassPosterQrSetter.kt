/*
 * Shows the given QR bitmap in qrCodeView of the live-pass poster layout; a null bitmap is passed
 * through unchecked.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding

internal class LivePassPosterQrSetter(private val binding: DialogTypeLivePassSharePosterBinding) :
    Function1<Bitmap?, Unit> {
    override fun invoke(qrCode: Bitmap?) {
        binding.qrCodeView.setImageBitmap(qrCode)
    }
}
