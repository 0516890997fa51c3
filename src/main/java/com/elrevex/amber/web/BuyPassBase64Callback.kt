package com.elrevex.amber.web

import com.valmelio.commonlibrary.base.BaseApplication

class BuyPassBase64Callback(
    private val activity: WebActivity,
) : Function1<String, Unit> {
    override fun invoke(bm: String) {
        // Weibo chain: the String feeds compressAndUpload, whose bytes reach BuyPassUploadCallback.
        activity.artistViewModel.compressAndUpload(
            BaseApplication.holder.getInstance(),
            bm,
            BuyPassUploadCallback(activity)
        )
    }
}
