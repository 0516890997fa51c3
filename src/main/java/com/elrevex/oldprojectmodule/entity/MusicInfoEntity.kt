/*
 * Holds an album's id, name, compositions, cover, user info and download flag; all fields are
 * nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class MusicInfoEntity(
    val albumId: String?,
    val albumName: String?,
    val compositionList: List<Composition>?,
    val cover: String?,
    val userInfo: UserInfo?,
    val downloadFlag: Boolean?,
)
