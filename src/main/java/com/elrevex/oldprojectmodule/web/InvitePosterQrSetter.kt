/*
 * Shows a supplied QR code bitmap in the invite poster binding's imgQrCode view; a null bitmap
 * clears that view.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding

internal class InvitePosterQrSetter(
    private val binding: DialogTypeInviteSharePosterBinding,
) : (Bitmap?) -> Unit {
    override fun invoke(qrcode: Bitmap?) {
        binding.imgQrCode.setImageBitmap(qrcode)
    }
}
