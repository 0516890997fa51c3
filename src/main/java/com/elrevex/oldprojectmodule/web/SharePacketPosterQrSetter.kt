/*
 * Puts the given QR bitmap into ivQr of the share-packet layout, passing null through unchecked.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding

internal class SharePacketPosterQrSetter(private val binding: DialogSharePacketBinding) :
    Function1<Bitmap?, Unit> {
    override fun invoke(qrCode: Bitmap?) {
        binding.ivQr.setImageBitmap(qrCode)
    }
}
