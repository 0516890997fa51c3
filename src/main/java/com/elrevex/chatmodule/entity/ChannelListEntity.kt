/*
 * Carries a nullable special id, name and image, all null by default.
 */
package com.elrevex.chatmodule.entity

data class ChannelListEntity (
    var specialId:String?=null,
    var name:String?=null,
    var img:String?=null
)
