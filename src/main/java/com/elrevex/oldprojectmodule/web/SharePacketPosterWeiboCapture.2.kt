package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

internal class SharePacketPosterWeiboCapture(private val fragment: WebFragment) :
    Function1<Bitmap?, Unit> {
    override fun invoke(bm: Bitmap?) {
        // A null capture stops here. No file is saved and Weibo never opens.
        if (bm == null) {
            return
        }
        fragment.viewModel.saveAndZip(bitmap = bm, SharePacketPosterWeiboZip(fragment))
    }
}
