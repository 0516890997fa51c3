package com.elrevex.ambermodule.entity

// 视频详情实体类
data class AmberNewEntity(
    val artistCopyrightImgUrl: String?,
    val artistId: String?,
    val artistName: String?,
    val artistProfileStr: String?,
    val coverUrl: String?,
    val createTime: Long?,
    val dyCount: Int?,
    val id: String?,
    val name: String?,
    val priorityBrowse: Int?,
    val profileStr: String?,
    val source: String?,
    val specialId: String?,
    val specialName: String?,
    val updPriorityBrowseTimestamp: Int?,
    val useravatar: String?,
    val videoResolutionX: String?,
    val videoResolutionX_1: String?,
    val videoResolutionX_2: String?,
    val videoUrl: String?
)
