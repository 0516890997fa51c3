/*
 * Mutable data holder whose nullable string fields describe a special, an artist and an album,
 * plus a list of ItemSpecialLoopList entries and a flag.
 */
package com.elrevex.offline.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments; passCount and
 * subPassSortnum are strings, not numbers.
 */
data class ItemTabPassEntity(
    var specialId:String? = null,
    var specialName:String? = null,
    var specialImg:String? = null,
    var profileStr:String? = null,

    var artistId:String? = null,
    var artistName:String? = null,
    var userAvatar:String? = null,
    var passCount:String? = null,
    var subPassSortnum:String? = null,

    var albumImg:String? = null,
    var albumDescription:String? = null,
    var albumId:String? = null,

    var specialLoopList:ArrayList<ItemSpecialLoopList>? = null,
    var awareFlag:String? = null
)
