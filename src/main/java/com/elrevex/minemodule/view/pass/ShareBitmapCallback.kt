/*
 * First step of the share-image chain: receives a bitmap, ignores null, and hands it to the view
 * model's saveBitmapAsync with ShareCompressStep as the next step.
 */
package com.elrevex.minemodule.view.pass

import android.graphics.Bitmap
import databinding.SharePassBinding

internal class ShareBitmapCallback(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: SharePassBinding
) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        if (it == null) return
        activity.viewModel?.saveBitmapAsync(
            it, ShareCompressStep(
                activity, sharePassBinding
            )
        )
    }
}
