/*
 * Turns a width and height callback into a request to the fragment's view model to create an
 * auto-reply message, using the file, the string and the Int held in the nested triple it was
 * built with.
 */
package com.elrevex.chatmodule.view.setting

import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File

internal class AutoReplyCreateMsgAction(
    private val fragment: AutoReplySettingFragment,
    private val triple: Triple<Triple<File, String, Int>, Pair<(String, String, String, Int) -> Unit, (String, String, Int, Int, Long) -> Unit>, Int>
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        // Nothing is sent when the view model is null, and a missing login id or token goes as an
        // empty string. The inner string is passed both positionally and as fileUrl, and the
        // file's byte length comes from File.length().
        fragment.viewModel?.createAutoReplyMsg(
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
