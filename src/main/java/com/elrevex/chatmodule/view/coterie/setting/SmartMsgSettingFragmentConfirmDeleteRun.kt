/*
 * Adapts a stored lambda into a Function0, so each invocation calls that lambda once.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentConfirmDeleteRun(
    private val callBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callBack()
    }

}
