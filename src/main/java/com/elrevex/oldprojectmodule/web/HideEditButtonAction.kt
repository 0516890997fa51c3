/*
 * Hides the edit button on the own-page share binding and clears the profile text background when
 * invoked.
 */
package com.elrevex.oldprojectmodule.web

import android.view.View

import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding

class HideEditButtonAction(private val shareOwnPage: ArtistShareOwnPageBinding) : () -> Unit {
    override fun invoke() {
        shareOwnPage.btnEdit.visibility = View.GONE
        shareOwnPage.tvProfile.background = null
    }
}
