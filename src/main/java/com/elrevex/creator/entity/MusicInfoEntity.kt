/*
 * Groups an album's id, name and cover with its Composition list and a UserInfo, and any of these
 * fields may be null.
 */
package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Composition

data class MusicInfoEntity(
    val albumId: String?,
    val albumName: String?,
    val compositionList: List<Composition>?,
    val cover: String?,
    val userInfo: UserInfo?
)
