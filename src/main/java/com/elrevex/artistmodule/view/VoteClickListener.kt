/*
 * Click handler that opens a vote dialog preset with the user's current vote. It attaches a
 * VoteSubmitListener that carries the card id and login info.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.entity.VoteInfoEntity
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.artistmodule.dialog.detail.VoteDialog

class VoteClickListener(private val activity: ArtistDetailActivity, private val entity: VoteInfoEntity, private val cardId: String, private val userInfo: LoginInfo):(View)->Unit{
    override fun invoke(p1: View) {
        val supportFragmentManager = activity.supportFragmentManager
        val voteDialog = VoteDialog.newInstance(entity.myVote)
        // The submit listener gets the dialog so its share action can dismiss it.
        voteDialog.setListener(VoteSubmitListener(activity,cardId,voteDialog,userInfo))
        try {
            // If show throws, the exception is logged and the dialog is not displayed.
            voteDialog.show(supportFragmentManager, voteDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

    }

}
