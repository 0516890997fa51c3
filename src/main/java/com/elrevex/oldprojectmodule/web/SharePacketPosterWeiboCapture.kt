package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

/**
 * Weibo capture callback bound to either an activity or a fragment. The public constructors set
 * exactly one of them, so each non-null bitmap is zipped through that host's view model with a
 * matching callback.
 */
class SharePacketPosterWeiboCapture private constructor(
    private val activity: WebActivity?,
    private val fragment: WebFragment?
) : Function1<Bitmap?, Unit> {

    constructor(activity: WebActivity) : this(activity, null)

    constructor(fragment: WebFragment) : this(null, fragment)

    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return

        activity?.viewModel?.saveAndZip(bitmap, FcZipShareImage(activity))
        fragment?.viewModel?.saveAndZip(bitmap = bitmap, SharePacketPosterWeiboZip(fragment))

    }
}
