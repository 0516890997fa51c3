/*
 * Forwards the share image info, which may be null, unchecked to WebActivity.triggerShareToMoments
 * for the held activity.
 */
package com.elrevex.amber.web

import com.elrevex.resourcelib.entity.ShareImgInfo

internal class ShowEditAbleShareCircleRef(private val activity: WebActivity):Function1<ShareImgInfo?, Unit> {

    override fun invoke(p1: ShareImgInfo?) {
        WebActivity.triggerShareToMoments(activity, p1)
    }
}
