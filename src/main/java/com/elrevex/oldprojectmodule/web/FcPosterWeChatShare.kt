package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

/**
 * WeChat callback. Its third share argument is true where FcPosterMomentsShare passes false.
 */
class FcPosterWeChatShare(
    private val fragment: WebFragment,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {
    /**
     * A null bitmap is forwarded unchanged.
     */
    override fun invoke(it: Bitmap?) {
        fragment.share(shareInfo, it, true, true)
    }
}
