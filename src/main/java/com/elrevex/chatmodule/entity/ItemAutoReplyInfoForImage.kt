/*
 * Image part of an auto-reply: content, file size, width and height.
 */
package com.elrevex.chatmodule.entity

data class ItemAutoReplyInfoForImage(
        var content:String="",
        var imgFileSize:Long=0,//图片大小
        var imgWidth:Int=0,//宽
        var imgHeight:Int=0//高
)
