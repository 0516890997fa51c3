/*
 * Takes a width and height and asks the activity's view model to create an auto-reply message. The
 * message is built from a nested triple of file, text and int values, the activity's own fields
 * and the current login's id and access token.
 */
package com.elrevex.chatmodule.view.setting

import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File

class CreateAutoReplyMsgWithSize(
    private val activity: AutoReplyMoreSettingActivity,
    private val triple: Triple<Triple<File, String, Int>, Pair<((tempID: String, msg: String, url: String, msgType: Int) -> Unit)?, ((tempID: String, msg: String, videoLength: Int, msgType: Int, fileSize: Long) -> Unit)?>,
            Int>
) : (Int, Int) -> Unit {
    override fun invoke(pWidth: Int, pHeight: Int) {
        // Nothing happens when the view model is null, and a missing login gives empty id and
        // token strings. triple.first.second is passed twice, and triple.first.first supplies both
        // the byte length and the file itself.
        activity.viewModel?.createAutoReplyMsg(
            getUserLoginInfo()?.id ?: "", getUserLoginInfo()?.tokens?.access_token ?: "",
            activity.specialId, triple.third, 5, triple.first.second,
            triple.first.first.length(), 0, pWidth, pHeight, null, null,
            triple.second.second, triple.first.first, triple.first.second, activity.isSubscribeAlbum
        )
    }
}
