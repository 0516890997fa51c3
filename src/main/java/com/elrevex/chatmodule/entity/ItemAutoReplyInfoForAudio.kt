/*
 * Audio part of an auto-reply: content, local path, recording duration and file size.
 */
package com.elrevex.chatmodule.entity

data class ItemAutoReplyInfoForAudio(
        var content:String="",
        var localPath:String="",//语音Url
        var recordDuring:Int=0,//语音时长
        var fileSize:Long=0//文件大小
)
