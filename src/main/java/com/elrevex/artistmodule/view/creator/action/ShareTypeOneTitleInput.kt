/*
 * Writes the entered title into shareInfo, shows the loading view and starts the head image
 * download through the view model with 1 as the last argument. It then dismisses the popup held as
 * the triple's third element. requireContext throws if the fragment is detached.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Lambda

internal class ShareTypeOneTitleInput(
    shareInfo: Share,
    fragment: ArtistDynamicFragment,
    triple: Triple<Share, Int, BasePopupView>
) : Lambda<Unit>(1), Function1<String, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share
    val triple: Triple<Share, Int, BasePopupView>

    init {
        this.shareInfo = shareInfo
        this.fragment = fragment
        this.triple = triple
    }

    override fun invoke(inputTitle: String) {
        shareInfo.title = inputTitle
        fragment.showLoadingView()
        fragment.viewModel.downloadShareHeadImg(fragment.requireContext(), shareInfo, 1)
        triple.third.dismiss()
    }
}
