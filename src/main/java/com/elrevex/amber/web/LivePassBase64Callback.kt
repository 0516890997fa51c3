package com.elrevex.amber.web

import com.valmelio.commonlibrary.base.BaseApplication

class LivePassBase64Callback(
    private val activity: WebActivity,
) : Function1<String, Unit> {
    override fun invoke(bm: String) {
        // Weibo chain: the String feeds compressAndUpload, whose bytes reach LivePassUploadCallback.
        activity.artistViewModel.compressAndUpload(
            BaseApplication.holder.getInstance(),
            bm,
            LivePassUploadCallback(activity)
        )
    }
}
