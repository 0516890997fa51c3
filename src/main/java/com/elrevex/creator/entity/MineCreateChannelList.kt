/*
 * Holds one created-channel entry. Every field is a mutable nullable string that defaults to null,
 * so an instance can start empty and be filled in later.
 */
package com.elrevex.creator.entity

data class MineCreateChannelList(
    var amberCount: String?=null,
    var img: String?=null,
    var issueFlag: String?=null,
    var name: String?=null,
    var soldCount: String?=null,
    var specialId: String?=null,
    var syncCurrentPrice: String?=null,
    var hidden: String?=null,
    var status: String?=null,
    var salesMethod: String?=null
)
