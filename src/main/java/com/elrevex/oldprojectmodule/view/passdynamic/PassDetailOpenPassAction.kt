/*
 * Confirm action for the open-pass success dialog: it dismisses the dialog, then requests channel
 * share info from the pass entity's id, name and cover (empty when null) and the user's login
 * details.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.elrevex.oldprojectmodule.entity.PassDetailEntity
import com.valmelio.businessmudule.entity.LoginInfo

internal class PassDetailOpenPassAction(
    private val dialog: OpenPassSuccessDialog,
    private val activity: PassDetailActivity,
    private val entity: PassDetailEntity,
    private val userInfo: LoginInfo
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getChannelShareInfo(
            entity.specialId ?: "",
            entity.specialName ?: "",
            entity.coverUrl ?: "",
            userInfo.id,
            userInfo.nickname,
            userInfo.avatarurl
        )
    }

}
