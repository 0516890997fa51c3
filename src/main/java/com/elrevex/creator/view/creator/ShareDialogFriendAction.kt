package com.elrevex.creator.view.creator

import com.elrevex.resourcelib.entity.ShareImgInfo

// Share-to-friend action of the editable share dialog.
internal class ShareDialogFriendAction(private val receiver: Any?) : (ShareImgInfo?) -> Unit {

    /**
     * receiver must be a CreatorNewFragment; a null info is passed on as is.
     */
    override fun invoke(info: ShareImgInfo?) {
        (receiver as CreatorNewFragment).onShareToFriendClickListener(info)
    }
}
