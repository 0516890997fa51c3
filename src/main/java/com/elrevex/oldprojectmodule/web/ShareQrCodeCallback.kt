/*
 * Shows the given bitmap in the QR code image view; a null bitmap is passed to setImageBitmap
 * unchanged.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding

/**
 * 显示二维码图片
 */
class ShareQrCodeCallback(private val sharePassBinding: MineSharePassDetailBinding) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        sharePassBinding.ivQrCode.setImageBitmap(bitmap)
    }
}
