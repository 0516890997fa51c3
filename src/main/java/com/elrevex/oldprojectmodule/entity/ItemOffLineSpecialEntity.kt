/*
 * Holds an offline special: its cover, name, id, owner, pass count and its list of Composition
 * entries.
 */
package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

/**
 * Non-null defaults of empty strings, zero and an empty list mean no field is ever null.
 */
data class ItemOffLineSpecialEntity(
        var specialCover: String = "",
        var specialName: String = "",
        var specialID: String = "",
        var specialOwnerName: String = "",
        var specialOwnerAvatar: String = "",
        var passCount: Int = 0,
        var musicList: ArrayList<Composition> = ArrayList()
)
