/*
 * Routes the dialog's moments share to the fragment; a receiver that is not a CreatorNewFragment
 * makes the cast throw.
 */
package com.elrevex.creator.view.creator

import com.elrevex.resourcelib.entity.ShareImgInfo

// Share-to-WeChat-moments action of the editable share dialog.
internal class ShareDialogFriendCircleAction(private val receiver: Any?) : (ShareImgInfo?) -> Unit {

    override fun invoke(info: ShareImgInfo?) {
        (receiver as CreatorNewFragment).onShareWxFriendCircleClickListener(info)
    }
}
