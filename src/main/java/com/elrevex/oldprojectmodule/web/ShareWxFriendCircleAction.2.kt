package com.elrevex.oldprojectmodule.web

import com.elrevex.resourcelib.entity.ShareImgInfo

/**
 * Forwards the moments share with info, which may be null.
 */
class ShareWxFriendCircleAction(private val fragment: WebFragment) : (ShareImgInfo?) -> Unit{

    override fun invoke(p1: ShareImgInfo?) {
        fragment.onShareWxFriendCircleClickListener(p1)
    }
}
