package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.dialog.CancelAddDialog
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import kotlin.jvm.internal.Lambda

/**
 * Confirm action for the cancel dialog. It closes the dialog first, then asks the view model to
 * unfollow this fragment's creatorId, the one its follow click follows.
 */
internal class CancelUnfollowAction(cancelDialog: CancelAddDialog, fragment: ArtistDynamicFragment) :
    Lambda<Unit>(0), Function0<Unit> {
    val cancelDialog: CancelAddDialog
    val fragment: ArtistDynamicFragment

    init {
        this.cancelDialog = cancelDialog
        this.fragment = fragment
    }

    override fun invoke() {
        cancelDialog.dismiss()
        val viewModel: ArtistInfoPageViewModel = fragment.viewModel
        viewModel.unfollowArtist(fragment.creatorId)
    }
}
