/*
 * Takes a confirmed title: sets it on the share info, shows loading, requests the head image
 * download with argument 0, then dismisses the popup held third in the triple.
 */
package com.elrevex.minemodule.view.pass

import com.elrevex.artistmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView

internal class ShareTitleInputFriendShare(
    private val shareInfo: Share,
    private val activity: PassDetailReversionActivity,
    private val triple: Triple<Share, Int, BasePopupView>
) : (String) -> Unit {
    override fun invoke(inputTitle: String) {
        shareInfo.title = inputTitle
        activity.showLoading()
        activity.viewModel?.downloadShareHeadImage(activity, shareInfo, 0)
        triple.third.dismiss()
    }
}
