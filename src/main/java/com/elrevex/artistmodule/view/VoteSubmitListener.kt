/*
 * Vote dialog callbacks. A positive vote count is sent to the view model with the user's
 * credentials and the current amber and activity ids; share opens the card share URL and closes
 * the dialog.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.artistmodule.dialog.detail.VoteDialog

class VoteSubmitListener(private val activity: ArtistDetailActivity, private val cardId: String,private val dialog: VoteDialog,private val userInfo: LoginInfo) : VoteDialog.VoteListener {
    override fun onVote(voteNum: String) {
        // A non-numeric voteNum makes toInt throw; "0" or less sends nothing, while "3" votes
        // three. The dialog stays open after voting.
        if (voteNum.toInt() > 0) {
            activity.viewModel.vote(
                userInfo.id,
                userInfo.tokens!!.access_token,
                activity.artistDetail?.amber?.id ?: "",
                activity.artistDetail?.amber?.name ?: "",
                voteNum.toInt(),
                activity.activeId ?: "")
        }

    }

    override fun onShare() {
        val url = String.format(Constants.cardShareUrlFormat(), activity.artistDetail?.amber?.copyrightId, cardId)
        activity.openWebUrl(url)
        dialog.dismiss()
    }
}
