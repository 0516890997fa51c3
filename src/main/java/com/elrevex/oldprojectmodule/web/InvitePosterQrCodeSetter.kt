/*
 * Shows a bitmap in imgQrCode of the invite share poster layout; a null bitmap is passed to
 * setImageBitmap as it is, with no check.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding

class InvitePosterQrCodeSetter(private val typeInviteSharePosterBinding: DialogTypeInviteSharePosterBinding) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        typeInviteSharePosterBinding.imgQrCode.setImageBitmap(bitmap)
    }
}
