/*
 * Stores the typed title in the shared reference so the caller can read it later, and shows it in
 * the share title view.
 */
package com.elrevex.amber.web

import databinding.SharePassBinding
import kotlin.jvm.internal.Ref

internal class ShareImgTitleInputHandler(
    private val shareTitle: Ref.ObjectRef<String>,
    private val sharePassBinding: SharePassBinding
) : (String) -> Unit {
    override fun invoke(inputContent: String) {
        shareTitle.element = inputContent
        sharePassBinding.tvShareTitle.setText(inputContent)
    }
}
