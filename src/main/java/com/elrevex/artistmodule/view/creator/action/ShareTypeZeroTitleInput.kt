/*
 * Follows the same steps as ShareTypeOneTitleInput, except that the head image download gets 0.
 * The title goes into shareInfo, the loading view shows and the triple's popup is dismissed
 * afterwards. requireContext throws if the fragment is detached.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Lambda

internal class ShareTypeZeroTitleInput(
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
        fragment.viewModel.downloadShareHeadImg(fragment.requireContext(), shareInfo, 0)
        triple.third.dismiss()
    }
}
