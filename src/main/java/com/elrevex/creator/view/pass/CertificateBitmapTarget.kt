/*
 * Receives the certificate bitmap that TopAmberMenuListener loads with Glide and passes it to
 * PassDetailActivity.saveBitmapStatic; clearing the load does nothing and a failure only reaches
 * the superclass.
 */
package com.elrevex.creator.view.pass

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ma.c_2
import na.d_2

internal class CertificateBitmapTarget(
    private val activity: PassDetailActivity,
) : c_2<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
        PassDetailActivity.saveBitmapStatic(activity, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }
}
