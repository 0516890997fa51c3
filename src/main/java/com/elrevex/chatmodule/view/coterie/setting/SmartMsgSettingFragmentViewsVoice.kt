/*
 * Once permission is granted, calls fragment.uploadVoice with 1 and the stored callback; a denied
 * result returns without uploading.
 */
package com.elrevex.chatmodule.view.coterie.setting

class SmartMsgSettingFragmentViewsVoice(
    private val fragment: SmartMsgSettingFragment,
    private val callback: (String, String, String, Int) -> Unit
) :
    Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        fragment.uploadVoice(1, callback)
    }

}
