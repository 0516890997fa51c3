/*
 * When a title is entered, shows the loading view, writes the title into the shared Share object,
 * starts the head-image download through the view model, and dismisses the popup.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Pair
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.resourcelib.base.BaseActivity

/**
 * Same steps as FriendShareTitleInputCallback, but passes 1 as the last argument to
 * downloadShareHeadImg.
 */
class MomentsShareTitleInputCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
    private val triple: Triple<Pair<Share, String?>, Int, BasePopupView>,
) : (String) -> Unit {
    override fun invoke(inputTitle: String) {
        (activity as BaseActivity<*>).showLoadingView()
        shareInfo.title = inputTitle
        activity.viewModel.downloadShareHeadImg(
            activity.applicationContext, shareInfo, 1
        )
        // Only the popup in the triple's third slot is used here.
        triple.third.dismiss()
    }
}
