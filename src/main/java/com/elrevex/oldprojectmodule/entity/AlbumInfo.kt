/*
 * Album fields, all nullable without defaults, so each must be passed.
 */
package com.elrevex.oldprojectmodule.entity

data class AlbumInfo(
    val albumId: String?,
    val albumName: String?,
    val cover: String?,
    val description: String?
)
