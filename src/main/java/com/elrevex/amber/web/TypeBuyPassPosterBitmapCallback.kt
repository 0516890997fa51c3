/*
 * Shows the poster bitmap in ivPoster. A null bitmap is passed straight to setImageBitmap, which
 * clears the image.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import pk.TypeBuyPassSharePosterBinding

internal class TypeBuyPassPosterBitmapCallback(private val typeBuyPassSharePosterBinding: TypeBuyPassSharePosterBinding):
    Function1<Bitmap?, Unit> {

    override fun invoke(p1: Bitmap?) {
        typeBuyPassSharePosterBinding.ivPoster.setImageBitmap(p1)
    }
}
