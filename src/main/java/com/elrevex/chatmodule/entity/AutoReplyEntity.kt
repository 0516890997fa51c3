/*
 * Groups ItemAutoReply lists under four keys; every list is non-nullable and starts empty.
 */
package com.elrevex.chatmodule.entity

data class AutoReplyEntity (
    var subscribes:ArrayList<ItemAutoReply> = arrayListOf(),
    var updates:ArrayList<ItemAutoReply> = arrayListOf(),
    var views:ArrayList<ItemAutoReply> = arrayListOf(),
    var follows:ArrayList<ItemAutoReply> = arrayListOf()
)
