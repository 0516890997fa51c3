/*
 * Groups an offline special's display details, owner info, a count and its composition list.
 */
package com.elrevex.musicplayermodule.entity

import com.elrevex.resourcelib.entity.Composition

/**
 * All fields default to empty or zero.
 */
data class ItemOffLineSpecialEntity(
    var specialCover: String  =  "",
    var specialName: String  =  "",
    var specialID: String  =  "",
    var specialOwnerName: String  =  "",
    var specialOwnerAvatar: String  =  "",
    var passCount: Int  =  0,
    var musicList: ArrayList<Composition>  =  arrayListOf<Composition>()
)
