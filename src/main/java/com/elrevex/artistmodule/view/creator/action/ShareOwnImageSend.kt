/*
 * Ends the save-and-send chain. It receives the compressed image bytes and opens an image share
 * whose text depends on fragment.canDrag. When canDrag is false, it also stores the share title.
 * Null bytes stop everything.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.entity.Share
import kotlin.jvm.internal.Lambda
import com.elrevex.resourcelib.utils.ShareHelper

internal class ShareOwnImageSend(fragment: ArtistDynamicFragment, shareInfo: Share) :
    Lambda<Unit>(1), Function1<ByteArray?, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share

    init {
        this.fragment = fragment
        this.shareInfo = shareInfo
    }

    override fun invoke(it: ByteArray?) {
        if (it == null) {
            return
        }
        val activity = fragment.activity
        // A detached fragment has no activity, so the share is skipped but the title is still
        // saved when canDrag is false.
        if (activity != null) {
            ShareHelper.shareImage(
                activity, if ((fragment.canDrag)) ("分享" + (fragment
                    .viewModel.creatorHomePageInfo.value?.userInfo?.userInfo?.nickname) + "的祥瑞创作人主页，想了解Ta更多？戳") else "这是我的祥瑞创作人名片，快来祥瑞找我吧",
                "", "", it
            )
        }
        if (!fragment.canDrag) {
            fragment.viewModel.saveShareText(shareInfo.title)
        }
    }
}
