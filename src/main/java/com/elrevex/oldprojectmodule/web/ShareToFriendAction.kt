/*
 * Passes the possibly null ShareImgInfo unchanged to the host's share-to-friend handler. The two
 * public constructors leave exactly one of activity or fragment non-null.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.resourcelib.entity.ShareImgInfo

class ShareToFriendAction private constructor(
    private val activity: WebActivity?,
    private val fragment: WebFragment?
) : (ShareImgInfo?) -> Unit {

    constructor(activity: WebActivity) : this(activity, null)

    constructor(fragment: WebFragment) : this(null, fragment)

    override fun invoke(shareImg: ShareImgInfo?) {
        activity?.onShareToFriendClickListener(shareImg)
        fragment?.onShareToFriendClickListener(shareImg)
    }
}
