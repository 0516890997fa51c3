/*
 * Receives a generated QR code bitmap and shows it in the share-pass layout's QR image view.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding

internal class QrCodeCallback (
    private val sharePassBinding: MineSharePassDetailBinding
): (Bitmap) -> Unit {

    override fun invoke(qrCodeBitmap: Bitmap) {
        sharePassBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
    }
}
