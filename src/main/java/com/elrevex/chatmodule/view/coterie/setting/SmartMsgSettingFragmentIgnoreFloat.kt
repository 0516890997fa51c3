/*
 * A one-argument callback that accepts a nullable Float and discards it.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentIgnoreFloat :Function1<Float?, Unit> {
    override fun invoke(float: Float?) {
    }
}
