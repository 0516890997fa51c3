/*
 * A one-argument callback that accepts a nullable String and discards it.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentIgnoreString :Function1<String?, Unit> {
    override fun invoke(value: String?) {
    }
}
