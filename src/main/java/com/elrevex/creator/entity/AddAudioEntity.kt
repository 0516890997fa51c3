/*
 * Holds an audio item's text, tags, status values and cover; every field defaults to empty or
 * zero.
 */
package com.elrevex.creator.entity

data class AddAudioEntity(
    val specialId: String = "",
    val description: String = "",
    val title: String = "",
    val audioProtectUrl: String = "",
    val tagList: MutableList<String> = arrayListOf(),
    val contentStatus: Int = 0,
    val openPreview: Int = 0,
    val deployTime: String = "",
    val coverUrl: String = ""
)
