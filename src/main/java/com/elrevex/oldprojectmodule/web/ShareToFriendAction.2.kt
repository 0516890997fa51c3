package com.elrevex.oldprojectmodule.web

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * Forwards the friend share with info, which may be null.
 */
class ShareToFriendAction(private val fragment: WebFragment) : (ShareImgInfo?) -> Unit{

    override fun invoke(p1: ShareImgInfo?) {
        fragment.onShareToFriendClickListener(p1)
    }
}
