/*
 * Describes one auto-reply message by id and integer type, with nullable text, sound and image
 * elements that can each be attached.
 */
package com.elrevex.chatmodule.entity

data class ItemAutoReplyInfo(
        var msgID: String? = null,  //消息id
        var type: Int = 0,//消息类型
        var textElem: ItemAutoReplyInfoForText? = null,//文字消息
        var soundElem: ItemAutoReplyInfoForAudio? = null,//语音消息
        var imgElem: ItemAutoReplyInfoForImage? = null//图片消息
)
