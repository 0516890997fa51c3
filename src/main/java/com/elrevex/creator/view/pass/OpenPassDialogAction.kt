/*
 * Confirm action of the open-pass success dialog: it closes the dialog, then asks the view model
 * for share content built from the pass entity and the logged-in user.
 */
package com.elrevex.creator.view.pass

import com.elrevex.creator.entity.PassDetailEntity
import com.elrevex.resourcelib.dialog.share.OpenPassSuccessDialog
import com.elrevex.resourcelib.entity.LoginInfo

internal class OpenPassDialogAction(
    private val dialog: OpenPassSuccessDialog,
    private val activity: PassDetailActivity,
    private val info: PassDetailEntity,
    private val userInfo: LoginInfo
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Null pass fields are sent as empty strings, while the user fields go through as they
        // are.
        PassDetailActivity.getViewModel(activity).fetchShareContent(
            info.specialId ?: "", info.specialName ?: "", info.coverUrl ?: "",
            userInfo.id, userInfo.nickname, userInfo.avatarurl
        )
    }
}
