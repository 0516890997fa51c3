/*
 * First step of the Weibo poster chain: a null capture stops it, otherwise the bitmap goes to
 * viewModel.saveAndZip. The next step is a PosterZipCallback carrying the same activity, edit
 * flag, poster JSON and binding.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import org.json.JSONObject

class PosterSaveAndZipCallback(
    private val activity: WebActivity,
    private val canEditShareWechatTitle: Boolean,
    private val posterImage: JSONObject?,
    private val shareOwnPage: ArtistShareOwnPageBinding,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        activity.viewModel.saveAndZip(
            bitmap,
            PosterZipCallback(activity, canEditShareWechatTitle, posterImage, shareOwnPage),
        )
    }
}
