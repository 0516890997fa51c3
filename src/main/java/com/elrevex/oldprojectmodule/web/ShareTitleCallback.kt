/*
 * Stores the entered text in the shared Ref, so every holder of that Ref sees the new title, and
 * shows it in the share-content view.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import kotlin.jvm.internal.Ref

internal class ShareTitleCallback (
    private val shareTitle: Ref.ObjectRef<String>,
    private val sharePassBinding: MineSharePassDetailBinding
): (String) -> Unit{

    override fun invoke(inputContent: String) {
        shareTitle.element = inputContent
        sharePassBinding.tvShareContent.text = shareTitle.element
    }
}
