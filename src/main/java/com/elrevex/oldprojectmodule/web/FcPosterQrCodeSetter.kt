/*
 * Shows a bitmap in qrCodeView of the FC pass share poster layout; a null bitmap is passed to
 * setImageBitmap as it is.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding

class FcPosterQrCodeSetter(private val typeFCPassSharePosterBinding: DialogTypeFcPassSharePosterBinding) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        typeFCPassSharePosterBinding.qrCodeView.setImageBitmap(bitmap)
    }
}
