/*
 * Holds one record's name, profile, amber count, and begin and end times, each time kept as both a
 * string and a Long.
 */
package com.elrevex.auctionmodule.entity

data class Content(
    var amberCount: Int=0,
    var beginTime: String="",
    var beginTimestamp: Long =0,
    var createTime: Any=Any(),
    var createTimestamp: Any=Any(),
    var endTime: String="",
    var endTimestamp: Long=0,
    var id: String="",
    var name: String="",
    var profileImg: String="",
    var profileStr: String="",
    var salemartstatus: Any=Any(),
    var saleprocessstatus: Any =Any(),
    var salestagestatus: Any=Any(),
    var updateTime: Any= Any(),
    var updateTimestamp: Any= Any(),
    var copyrightUrl:String?=null
)
