/*
 * Holds nullable user id, nickname, avatar and profile string fields, null by default.
 */
package com.elrevex.chatmodule.entity

data class ChannelListEntityForData (
    var userId:String?=null,
    var nickname:String?=null,
    var avatar:String?=null,
    var profileStr:String?=null
)
