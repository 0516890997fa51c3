/*
 * Holds a flat album record with the album's fields, its special, artist and user identifiers, a
 * local cover file path, a sort index and an update time.
 */
package com.elrevex.player.entity

/**
 * The numeric fields default to 0 and every other field defaults to null.
 */
data class AlbumInfoTable(
    var id:Int=0,
    var albumId:String?=null,
    var albumType:String?=null,
    var releaseTime:String?=null,
    var albumName:String?=null,
    var albumCoverUrl:String?=null,
    var localAlbumCoverFilePath:String?=null,
    var albumDescription:String?=null,
    var specialId:String?=null,
    var specialName:String?=null,
    var userId:String?=null,
    var albumSortIndex:Int=0,
    var albumUpdateTime:Long=0,
    var specialDescription:String?=null,
    var artistId:String?=null,
    var artistName:String?=null
)
