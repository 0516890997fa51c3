/*
 * Passes the share info, which may be null, unchanged to the activity's
 * onShareWxFriendCircleClickListener.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.elrevex.resourcelib.entity.ShareImgInfo

internal class PassDetailShareWxFriendCircleAction(private val activity: PassDetailActivity) : (ShareImgInfo?) -> Unit {
    override fun invoke(shareInfo: ShareImgInfo?) {
        activity.onShareWxFriendCircleClickListener(shareInfo)
    }

}
