/*
 * Immutable record pairing an artist's details with a non-null list of PassListEntity entries.
 */
package com.elrevex.creator.entity

data class CreatorPassList(
    val artistId: String?,
    val artistName: String?,
    val specialList: List<PassListEntity>,
    val time: String?,
    val userAvatar: String?,
    val artistProfileStr: String?
)
