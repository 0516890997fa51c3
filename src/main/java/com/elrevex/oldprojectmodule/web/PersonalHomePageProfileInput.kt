/*
 * Handles profile text input: the text is written to the tvProfile view and into a shared
 * Ref.ObjectRef box, so any code holding the same box reads the latest entry.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import kotlin.jvm.internal.Ref

internal class PersonalHomePageProfileInput(private val shareOwnPage: ArtistShareOwnPageBinding, private val musicianDes: Ref.ObjectRef<String>) : (String)-> Unit{
    override fun invoke(inputContent: String) {
        shareOwnPage.tvProfile.text = inputContent
        musicianDes.element = inputContent
    }
}
