/*
 * Title-confirm callback for link and avatar sharing. It stores the typed title, builds the share
 * link, shows loading, starts downloading the head image with mode 1, and closes the popup held in
 * the triple.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants

/**
 * 链接分享和头像分享，确认分享标题回调函数
 */
internal class ShareLinkAndHeadImgCallback(
    private val shareInfo: Share,
    private val activity: PassDetailReversionActivity,
    private val triple: Triple<Share, Int, BasePopupView>
) : (String) -> Unit {

    override fun invoke(inputTitle: String) {
        shareInfo.title = inputTitle
        // The URL template gets specialId, the logged-in user's id and an empty string as the
        // third value; the id is null when there is no login info.
        shareInfo.link = String.format(
            Constants.h5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
            activity.specialId, getUserLoginInfo()?.id,
            ""
        )
        activity.showLoadingView()
        activity.viewModel?.downloadShareHeadImg(activity, shareInfo, 1)
        // Only the triple's third element is used; its Share and Int are ignored.
        triple.third.dismiss()
    }

}
