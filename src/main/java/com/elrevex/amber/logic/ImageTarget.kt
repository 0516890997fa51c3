/*
 * Receives the bitmap loaded for one image and saves it through
 * ZipNetworkImgsLogic.saveBitmapToFile. It then hands that file, or null if saving failed, to the
 * callback; a failed load also reports null.
 */
package com.elrevex.amber.logic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File
import ma.i_2
import na.d_2

class ImageTarget(
    private val callback: (File?) -> Unit,
    private val logic: ZipNetworkImgsLogic
) : i_2<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
        val file = logic.saveBitmapToFile(resource)
        callback(file)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback(null)
    }
}
