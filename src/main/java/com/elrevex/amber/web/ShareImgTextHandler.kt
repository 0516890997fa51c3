/*
 * Middle step of the upload chain. It takes the string produced by saving the share image,
 * compresses and uploads it through the artist view model, then continues in
 * ShareImgUploadHandler.
 */
package com.elrevex.amber.web

import com.valmelio.commonlibrary.base.BaseApplication
import databinding.SharePassBinding

internal class ShareImgTextHandler(
    private val activity: WebActivity,
    private val sharePassBinding: SharePassBinding
) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.getArtistViewModel().compressAndUpload(
            BaseApplication.appContext,
            bm,
            ShareImgUploadHandler(
                activity,
                sharePassBinding
            )
        )
    }
}
