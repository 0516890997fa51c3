/*
 * Last step of the upload chain. Non-null bytes are shared as an image with empty text fields. The
 * share is then recorded using the special id and the title currently shown in the binding.
 */
package com.elrevex.amber.web

import databinding.SharePassBinding
import share.ShareHelper

internal class ShareImgUploadHandler(
    private val activity: WebActivity,
    private val sharePassBinding: SharePassBinding
) : (ByteArray?) -> Unit {
    override fun invoke(bytes: ByteArray?) {
        bytes?.let {
            ShareHelper.shareImage(
                activity,
                "",
                "",
                "",
                bytes
            )
            val pairArgs =
                activity.getWebViewViewModel()
                    .editShareArgument().value
            // Falls back to an empty special id when no argument pair is set.
            val specialId = pairArgs?.first?.specialId ?: ""
            activity.getWebViewViewModel().recordShare(
                specialId,
                sharePassBinding.tvShareTitle.text.toString()
            )
        }
    }
}
