/*
 * Shows the bitmap it receives in the invite poster binding's posterImage view, passing a null
 * bitmap on unchanged.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import posterbinding.TypeInviteSharePosterBinding

class InvitePosterBitmapCallback(
    private val typeInviteSharePosterBinding: TypeInviteSharePosterBinding
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        typeInviteSharePosterBinding.posterImage.setImageBitmap(bitmap)
    }
}
