package com.elrevex.oldprojectmodule.web

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * A null ShareImgInfo is passed through unchanged to the activity listener.
 */
class ShareWxFriendCircleAction(private val activity: WebActivity) : (ShareImgInfo?) -> Unit {
    override fun invoke(shareImg: ShareImgInfo?) {
        activity.onShareWxFriendCircleClickListener(shareImg)
    }
}
