/*
 * Holds the detail fields of one amber item: audio, video and text URLs, images, tags, status and
 * timing. Every field is nullable, so a missing value stays null rather than taking a default.
 */
package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Img

data class AmberDetailEntity(
    val amberId: String?,
    val audioProtectUrl: String?,
    val audioShowUrl: String?,
    val contentStatus: Int?,
    val coverUrl: String?,
    val createTime: String?,
    val createTimestamp: Long?,
    val deployTime: String?,
    val imgList: List<Img>?,
    val mediaType: Int?,
    val name: String?,
    val openPreview: Int?,
    val profileStr: String?,
    val specialId: String?,
    val specialName: String?,
    val tagList: List<String>?,
    val textProtect: String?,
    val textShow: String?,
    val video480P: String?,
    val videoUrl: String?,
    val limitPass: String?
)
