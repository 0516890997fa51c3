/*
 * First step of the upload chain. A non-null bitmap is saved through the artist view model, which
 * passes the resulting string to ShareImgTextHandler; null is ignored.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import databinding.SharePassBinding

internal class ShareImgBitmapUploadHandler(
    private val activity: WebActivity,
    private val sharePassBinding: SharePassBinding
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.let {
            activity.getArtistViewModel().saveShareImageAsync(
                it,
                ShareImgTextHandler(
                    activity,
                    sharePassBinding
                )
            )
        }
    }
}
