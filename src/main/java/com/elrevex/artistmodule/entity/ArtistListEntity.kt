/*
 * Holds one list row: image, name, follow count, type label and id.
 */
package com.elrevex.artistmodule.entity

data class ArtistListEntity(
    val profile_img: String,
    val name: String,
    val follow: Int,
    val type_name:String,
    val id:String
)
