/*
 * For a captured bitmap, closes the fragment's share dialog if there is one and then saves the
 * bitmap in the background. A null capture is ignored and leaves the dialog open.
 */
package com.elrevex.artistmodule.view.creator.action

import android.graphics.Bitmap
import com.lxj.xpopup.core.BottomPopupView
import kotlin.jvm.internal.Lambda

internal class ShareOwnDismissAndSetBitmap(fragment: ArtistDynamicFragment) : Lambda<Unit>(1),
    Function1<Bitmap?, Unit> {
    val fragment: ArtistDynamicFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(it: Bitmap?) {
        if (it == null) {
            return
        }
        val shareDialog: BottomPopupView? = fragment.shareDialog
        shareDialog?.dismiss()
        fragment.saveBitmapInBackground(it)
    }
}
