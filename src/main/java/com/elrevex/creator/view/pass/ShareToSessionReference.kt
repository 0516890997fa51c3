/*
 * Forwards the ShareImgInfo, which may be null, unchanged to the activity's
 * onShareToFriendClickListener.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * 内部类：分享给好友回调
 */
internal class ShareToSessionReference(
    private val activity: PassDetailOldActivity
) : (ShareImgInfo?) -> Unit {
    override fun invoke(link: ShareImgInfo?) {
        activity.onShareToFriendClickListener(link)
    }
}
