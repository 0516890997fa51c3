/*
 * Screenshot callback for the Weibo path that starts the save, compress and send chain. It hands a
 * non-null bitmap to the view model's saveAndZip, with a ZipShareImgCallback for the next step.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding

/**
 * 分享至微博-截图回调，保存并压缩分享图
 */
internal class SaveAndZipBitmapCallback(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: MineSharePassDetailBinding
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // A null screenshot ends the chain here, and nothing happens if the activity has no view
        // model.
        bitmap ?: return
        activity.viewModel?.saveAndZip(bitmap, ZipShareImgCallback(activity, sharePassBinding))
    }

}
