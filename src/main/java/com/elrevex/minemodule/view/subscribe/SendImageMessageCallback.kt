/*
 * Once an image's width and height are known, builds an auto-reply image message through the
 * activity's chat view model. The file, its suffix string and the send type come from the nested
 * triple. The image send callback is the second element of the triple's middle pair.
 */
package com.elrevex.minemodule.view.subscribe

import com.elrevex.resourcelib.utils.UserUtils
import java.io.File

internal class SendImageMessageCallback(
    private val activity: SubscribeReplayActivity,
    private val triple: Triple<Triple<File, String, Int>,
            Pair<((name: String, audioUrl: String, suffix: String, length: Int) -> Unit)?,
                    ((name: String, file: String, seconds: Int, minRange: Int, length: Long) -> Unit)?>, Int>
)
    :
    (Int, Int) -> Unit {

    override fun invoke(width: Int, height: Int) {
        val viewModel = activity.chatViewModel
        // Nothing is sent when the activity has no chat view model.
        if (viewModel != null) {
            val info = UserUtils.getLoginInfo()
            // Missing login info yields empty id and token strings rather than aborting.
            val id = info?.id ?: ""
            val token = UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
            val toUserId = activity.userId
            val msgType = triple.third

            val imageFileSize = triple.first.first.length()
            val sendImageMsgCallback = triple.second.second
            val fileName = triple.first.first
            val fileSuffix = triple.first.second
            val isLowerUserVip = activity.isOwnerView

            // msgType is fixed at 5, while sendType carries the triple's third value. The suffix
            // string is passed as both content and fileUrl.
            viewModel.createAutoReplyMsg(
                    userID = id,
                    token = token,
                    specialId = toUserId,
                    sendType = msgType,
                    isSubscribeAlbum = isLowerUserVip,
                    msgType = 5,
                    width = width,
                    height = height,
                    content = fileSuffix,
                    size = imageFileSize,
                    imageCallback = sendImageMsgCallback,
                    file = fileName,
                    fileUrl = fileSuffix
            )
        }
    }
}
