/*
 * After a permission result, calls fragment.uploadVoice with 2 and the stored callback; a denied
 * result does nothing.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentSubscribeVoice(
    private val fragment: SmartMsgSettingFragment,
    private val callback: (String, String, String, Int) -> Unit
) :
    Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        fragment.uploadVoice(2, callback)
    }

}
