/*
 * Stores typed share content in a shared Ref, so the code holding that Ref sees the new text, and
 * shows it in tvShareContent.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import kotlin.jvm.internal.Ref

class ShareTitleContentSetter(private val shareTitle: Ref.ObjectRef<String>, private val sharePassBinding: MineSharePassDetailBinding) : (String) -> Unit {

    override fun invoke(inputContent: String) {
        shareTitle.element = inputContent
        sharePassBinding.tvShareContent.text = shareTitle.element
    }

}
