/*
 * One-argument function reference named after the activity's onShareToFriendClickListener;
 * invoking it hands the share info, which may be null, to the activity's static shareFriendStatic
 * helper. The receiver must be a PassDetailActivity, or the cast throws.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.entity.ShareImgInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class ShareToFriendAction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PassDetailActivity::class.java,
    "onShareToFriendClickListener",
    "onShareToFriendClickListener(Lcom/elrevex/resourcelib/entity/ShareImgInfo;)V",
    0
), (ShareImgInfo?) -> Unit {
    override fun invoke(shareImgInfo: ShareImgInfo?) {
        PassDetailActivity.shareFriendStatic(receiver as PassDetailActivity, shareImgInfo)
    }
}
