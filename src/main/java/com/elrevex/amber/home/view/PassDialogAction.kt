/*
 * Asks the user for a passkey in a dialog before a card check goes ahead. The dialog is shown
 * through the a_2 builder chain. After show, passkey checking is switched on with the code from
 * the pair's CardCheckInfo.
 */
package com.elrevex.amber.home.view

import am.a_2
import com.elrevex.creator.dialog.AskForPassDialog
import com.elrevex.creator.entity.CardCheckInfo
import com.elrevex.creator.entity.PassTransferInfo

class PassDialogAction(private val activity: HomePageActivity, private val pair: Pair<CardCheckInfo, List<PassTransferInfo>>) : Function0<Unit> {
    override fun invoke() {
        // 弹窗输入需要校验的 passkey
        val passkeyDialog = AskForPassDialog(activity)
        a_2.a_3(activity)
            .s(-1)
            .n(true)
            .f(10f)
            .h(true)
            .a(passkeyDialog)
            .show()
        // A null code is replaced with an empty string, because the call needs a non-null String.
        passkeyDialog.setPassKeyCheck(true, pair.first.code ?: "")
    }
}
