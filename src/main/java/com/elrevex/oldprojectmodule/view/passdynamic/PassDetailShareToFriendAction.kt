/*
 * Passes the share info, which may be null, to the activity's onShareToFriendClickListener.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.elrevex.resourcelib.entity.ShareImgInfo

internal class PassDetailShareToFriendAction(private val activity: PassDetailActivity) : (ShareImgInfo?) -> Unit {
    override fun invoke(shareInfo: ShareImgInfo?) {
        activity.onShareToFriendClickListener(shareInfo)
    }

}
