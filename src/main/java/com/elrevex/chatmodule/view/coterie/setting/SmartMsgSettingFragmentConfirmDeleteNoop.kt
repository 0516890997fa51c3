/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentConfirmDeleteNoop : Function0<Unit> {
    override fun invoke() {
    }
}
