/*
 * Passes the received ShareImgInfo, which may be null, straight to the activity's
 * onShareWxFriendCircleClickListener.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * 内部类：分享到朋友圈回调
 */
internal class ShareToTimelineReference(
    private val activity: PassDetailOldActivity
) : (ShareImgInfo?) -> Unit {
    override fun invoke(link: ShareImgInfo?) {
        activity.onShareWxFriendCircleClickListener(link)
    }
}
