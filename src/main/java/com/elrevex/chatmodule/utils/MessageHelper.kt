/*
 * Turns an IM message into a one-line preview string and exposes a fixed chat service ID. Text and
 * custom messages show their own text or description. Image, file, sound, video, location and face
 * messages map to localized labels from the chat resources. Anything else, or a missing element,
 * falls back to the placeholder text.
 */
package com.elrevex.chatmodule.utils

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService

fun V2TIMMessage.getMsgTypeStr(): String {
    // For example, an image message yields the picture_extra string, and a text message whose
    // textElem is null yields the placeholder.
    return when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
            val textElem = textElem
            textElem?.text ?: "暂无消息~"
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> TUIChatService.getAppContext().getString(R.string.picture_extra)
        V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> TUIChatService.getAppContext().getString(R.string.file_extra)
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> TUIChatService.getAppContext().getString(R.string.audio_extra)
        V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> TUIChatService.getAppContext().getString(R.string.video_extra)
        V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> TUIChatService.getAppContext().getString(R.string.location_extra)
        V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> TUIChatService.getAppContext().getString(R.string.custom_emoji)
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
            val customElem = customElem
            customElem?.description ?: "暂无消息~"
        }
        else -> "暂无消息~"
    }
}
/**
 * Private, so the ID can only be read through getHuPoServiceIDForChat below.
 */
private val HuPoServiceIDForChat: String = "649ad372dc1c4f301e7546a0"
fun getHuPoServiceIDForChat() = HuPoServiceIDForChat
