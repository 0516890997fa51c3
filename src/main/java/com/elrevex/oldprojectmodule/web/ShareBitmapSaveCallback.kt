/*
 * Starts a chain: a non-null capture goes to the view model's saveAndZip with ShareImgZipCallback
 * as the follow-up, which leads on to ZippedShareCallback; a null capture stops here.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding

internal class ShareBitmapSaveCallback (
    private val webActivity: WebActivity,
    private val sharePassBinding: MineSharePassDetailBinding
): (Bitmap?) -> Unit {

    override fun invoke(capture: Bitmap?) {
        if (capture == null) return

        webActivity.viewModel.saveAndZip(
            capture,
            ShareImgZipCallback(
                webActivity,
                sharePassBinding
            )
        )
    }
}
