package com.elrevex.oldprojectmodule.web

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * A null ShareImgInfo is passed through; the activity listener receives it as is.
 */
class ShareToFriendAction(private val activity: WebActivity) : (ShareImgInfo?) -> Unit {
    override fun invoke(shareImg: ShareImgInfo?) {
        activity.onShareToFriendClickListener(shareImg)
    }
}
