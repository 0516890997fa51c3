package com.elrevex.oldprojectmodule.web

import android.util.Pair
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.resourcelib.base.BaseActivity

/**
 * Shares the post-title-edit steps with MomentsShareTitleInputCallback; the only difference is passing 0
 * instead of 1 as the last argument.
 */
class FriendShareTitleInputCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
    private val triple: Triple<Pair<Share, String?>, Int, BasePopupView>,
) : (String) -> Unit {
    override fun invoke(inputTitle: String) {
        (activity as BaseActivity<*>).showLoadingView()
        // The title must be set before the download call, because that call receives this same
        // shareInfo.
        shareInfo.title = inputTitle
        activity.viewModel.downloadShareHeadImg(
            activity.applicationContext, shareInfo, 0
        )
        triple.third.dismiss()
    }
}
