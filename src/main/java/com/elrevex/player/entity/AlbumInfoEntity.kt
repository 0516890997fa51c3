/*
 * Holds one album's details as mutable fields that all default to null, so an instance can be
 * created empty and filled in later.
 */
package com.elrevex.player.entity

import com.valmelio.businessmudule.entity.LoginInfo

/**
 * Counts and flags such as compositionCount, buyStatus and isLocalAlbum are kept as strings, not
 * numbers or booleans.
 */
data class AlbumInfoEntity(
    var id:String? = null,
    var type:String? = null,
    var releaseTime:String? = null,
    var name:String? = null,
    var cover:String? = null,
    var description:String? = null,
    var specialId:String? = null,
    var specialName:String? = null,
    var userInfo: LoginInfo?=null,
    var buyStatus:String? = null,
    var compositionList:ArrayList<ItemMusicInfoDetail>? = null,
    var compositionCount:String? = null,//歌曲数量
    var awardConfExists:String? = null,
    var isLocalAlbum:String? = null
)
