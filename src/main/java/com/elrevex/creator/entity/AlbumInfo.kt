/*
 * Holds album id, name, cover and description, each possibly null.
 */
package com.elrevex.creator.entity

data class AlbumInfo(
    val albumId: String?,
    val albumName: String?,
    val cover: String?,
    val description: String?
)
