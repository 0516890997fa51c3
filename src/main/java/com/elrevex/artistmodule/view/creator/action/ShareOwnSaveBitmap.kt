/*
 * Starts the save-and-send chain for option 2. It hands a non-null captured bitmap to the view
 * model's background save, with ShareOwnSaveText as the callback for the string result. A null
 * bitmap ends the chain.
 */
package com.elrevex.artistmodule.view.creator.action

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import kotlin.jvm.internal.Lambda

internal class ShareOwnSaveBitmap(fragment: ArtistDynamicFragment, shareInfo: Share) : Lambda<Unit>(1),
    Function1<Bitmap?, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share

    init {
        this.fragment = fragment
        this.shareInfo = shareInfo
    }

    override fun invoke(it: Bitmap?) {
        if (it == null) {
            return
        }
        val viewModel: ArtistInfoPageViewModel = fragment.viewModel
        viewModel.saveBitmapInBackground(it, ShareOwnSaveText(fragment, shareInfo))
    }
}
