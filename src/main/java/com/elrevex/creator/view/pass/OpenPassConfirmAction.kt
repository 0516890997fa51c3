/*
 * Zero-argument callback that dismisses the pass success dialog and then asks the activity's view
 * model to fetch share content for this pass entity and the logged-in user.
 */
package com.elrevex.creator.view.pass

import com.elrevex.creator.entity.PassDetailEntity
import com.elrevex.resourcelib.dialog.share.OpenPassSuccessDialog
import com.elrevex.resourcelib.entity.LoginInfo

class OpenPassConfirmAction(val dialog: OpenPassSuccessDialog,
                            val activity: PassDetailOldActivity,
                            val entity: PassDetailEntity, val userInfo: LoginInfo) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        // Null specialId, specialName or coverUrl values are sent as empty strings, while the
        // user's id, nickname and avatar URL are passed as they are.
        activity.getViewModel().fetchShareContent(
            entity.specialId ?: "",
            entity.specialName ?: "",
            entity.coverUrl ?: "",
            userInfo.id,
            userInfo.nickname,
            userInfo.avatarurl
        )

    }
}
