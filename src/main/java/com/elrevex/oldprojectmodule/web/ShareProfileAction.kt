/*
 * Applies edited profile text: it shows the text in the profile view and, when the arguments carry
 * a poster image, stores it as the musician description.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.valmelio.businessmudule.entity.JsShareArgumentsEntity

class ShareProfileAction(
    private val shareOwnPage: ArtistShareOwnPageBinding,
    private val arguments: JsShareArgumentsEntity
) : (String) -> Unit {
    override fun invoke(inputContent: String) {
        shareOwnPage.tvProfile.text = inputContent
        arguments.posterImage?.musicianDes = inputContent
    }
}
