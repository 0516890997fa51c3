/*
 * Sends an uploaded image as an auto-reply message once its width and height are known. The
 * constructor's outer triple holds the file and its URL in its first slot, a pair of callbacks in
 * its second, and a mode number in its third. Only the pair's second callback is passed on, as the
 * image callback. Invoking the class with the dimensions picks one of two view-model calls based
 * on the mode.
 */
package com.elrevex.chatmodule.view.coterie.setting

import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File
import kotlin.Pair
import kotlin.Triple

class SmartMsgSettingFragmentInitDataSend(
    private val triple: Triple<Triple<File, String, Int>, Pair<(String, String, String, Int) -> Unit, (String, String, Int, Int, Long) -> Unit>, Int>,
    private val fragment: SmartMsgSettingFragment
) :
    Function2<Int, Int, Unit> {
    override fun invoke(width: Int, height: Int) {
        // Mode 1 calls createFocusOnAutoReplyMsg with the user's own id as the third argument and
        // a fixed 2 as the fourth. Any other mode calls createAutoReplyMsg with fragment.specialId
        // and passes the mode itself through, so mode 3 sends 3.
        if (1 == triple.third) {
            // If the fragment's viewModel is null, nothing is sent from here.
            fragment.viewModel?.apply {
                // A missing login yields empty id and token strings rather than stopping the call.
                createFocusOnAutoReplyMsg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    getUserLoginInfo()?.id ?: "",
                    2,
                    5,
                    triple.first.second,
                    triple.first.first.length(),
                    width = width,
                    height = height,
                    imageCallback = triple.second.second,
                    file = triple.first.first,
                    fileUrl = triple.first.second
                )
            }
        } else {
            fragment.viewModel?.apply {
                createAutoReplyMsg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    fragment.specialId,
                    triple.third,
                    5,
                    triple.first.second,
                    triple.first.first.length(),
                    width = width,
                    height = height,
                    imageCallback = triple.second.second,
                    file = triple.first.first,
                    fileUrl = triple.first.second
                )
            }
        }
    }
}
