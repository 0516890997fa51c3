/*
 * Last step of the share-image chain: for non-null compressed bytes, saves the image through
 * ShareHelper, then has the view model store the card's current text against specialId.
 */
package com.elrevex.minemodule.view.pass

import databinding.SharePassBinding
import utils.ShareHelper

internal class ShareSaveBytesCallback(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: SharePassBinding
) : Function1<ByteArray?, Unit> {
    override fun invoke(bytes: ByteArray?) {
        if (bytes == null) return
        ShareHelper.saveImage(activity, "", "", "", bytes)
        activity.viewModel?.saveShareText(activity.specialId,sharePassBinding.tvShareContent.text.toString())
    }
}
