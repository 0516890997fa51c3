/*
 * Takes the string produced by the background save and asks the view model to compress that image
 * using the application instance. It passes ShareOwnImageSend as the callback that receives the
 * compressed bytes.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.valmelio.resourcelib.base.BaseApplication
import kotlin.jvm.internal.Lambda

internal class ShareOwnSaveText(fragment: ArtistDynamicFragment, shareInfo: Share) : Lambda<Unit>(1),
    Function1<String, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share

    init {
        this.fragment = fragment
        this.shareInfo = shareInfo
    }

    override fun invoke(bm: String) {
        val viewModel: ArtistInfoPageViewModel = fragment.viewModel
        viewModel.compressImage(
            BaseApplication.getInstance(),
            bm,
            ShareOwnImageSend(fragment, shareInfo)
        )
    }
}
