/*
 * Shows the loading view, writes the typed title into the share and starts downloadShareHeadImg
 * with 0, where ShareTitleDownloadAlt passes 1. It then dismisses the popup held third in the
 * triple.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Pair
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView

class ShareTitleDownloadNormal(private val fragment: WebFragment, private val shareInfo: Share, private val triple: Triple<Pair<Share, String>, Int, BasePopupView>) : (String) -> Unit {

    override fun invoke(inputTitle: String) {
        fragment.showLoadingView()
        shareInfo.title = inputTitle
        fragment.viewModel.downloadShareHeadImg(fragment.requireContext(), shareInfo, 0)
        triple.third.dismiss()
    }

}
