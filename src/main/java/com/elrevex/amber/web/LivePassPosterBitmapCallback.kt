/*
 * Sets the bitmap it receives on the live-pass poster binding's posterImage view; a null bitmap is
 * forwarded as is.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import posterbinding.TypeLivePassSharePosterBinding

class LivePassPosterBitmapCallback(
    private val typeLivePassSharePosterBinding: TypeLivePassSharePosterBinding
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        typeLivePassSharePosterBinding.posterImage.setImageBitmap(bitmap)
    }
}
