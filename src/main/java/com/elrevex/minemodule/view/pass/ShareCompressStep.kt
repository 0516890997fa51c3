/*
 * Next step after ShareBitmapCallback: takes the string produced by saving and asks the view model
 * to compress that image, passing ShareSaveBytesCallback to receive the result.
 */
package com.elrevex.minemodule.view.pass

import com.valmelio.commonlibrary.base.BaseApplication
import databinding.SharePassBinding

internal class ShareCompressStep(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: SharePassBinding
) : (String) -> Unit {
    override fun invoke(bm: String) {
        //对图片进行压缩
        activity.viewModel?.compressImage(
            BaseApplication.getInstance(), bm, ShareSaveBytesCallback(
                activity, sharePassBinding
            )
        )
    }
}
