/*
 * Forwards the share image info, which may be null, unchecked to
 * WebActivity.triggerShareImgToWeChat for the held activity.
 */
package com.elrevex.amber.web

import com.elrevex.resourcelib.entity.ShareImgInfo

internal class ShowEditAbleShareFriendRef(private val activity: WebActivity): Function1<ShareImgInfo?, Unit> {
    override fun invoke(p1: ShareImgInfo?) {
        WebActivity.triggerShareImgToWeChat(activity, p1)
    }
}
