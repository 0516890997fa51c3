package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class SharePacketPosterWeiboCapture(private val activity: WebActivity) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // A null capture is ignored and nothing is zipped.
        if (bitmap == null) return

        activity.viewModel.saveAndZip(bitmap, SharePacketPosterSaveZip(activity))

    }
}
