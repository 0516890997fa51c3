/*
 * Holds one video entry in which every field is nullable.
 */
package com.elrevex.creator.entity

/**
 * The last four fields have defaults and may be omitted; the first seven must be passed, even if
 * only as null.
 */
data class AuditVideoList(
    val coverUrl:String?,
    val mediaType:Int?,
    val firstImgUrl:String?,
    val createTime:String?,
    val description:String?,
    val title:String?,
    val videoId:String?,
    val limitPass:String?="",
    val dynamicId: String? = "",
    val auditStatus: Int? = 0,
    val operateType: Int? = 0
)
