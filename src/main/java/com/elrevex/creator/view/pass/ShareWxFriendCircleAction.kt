/*
 * One-argument function reference named after the activity's onShareWxFriendCircleClickListener;
 * invoking it hands the share info, which may be null, to the activity's static shareMomentsStatic
 * helper. The receiver must be a PassDetailActivity, or the cast throws.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.entity.ShareImgInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class ShareWxFriendCircleAction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PassDetailActivity::class.java,
    "onShareWxFriendCircleClickListener",
    "onShareWxFriendCircleClickListener(Lcom/elrevex/resourcelib/entity/ShareImgInfo;)V",
    0
), (ShareImgInfo?) -> Unit {
    override fun invoke(shareImgInfo: ShareImgInfo?) {
        PassDetailActivity.shareMomentsStatic(receiver as PassDetailActivity, shareImgInfo)
    }
}
