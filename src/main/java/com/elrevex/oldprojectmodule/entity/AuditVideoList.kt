/*
 * Holds one audited video entry; every field is nullable, and only limitPass has a default.
 */
package com.elrevex.oldprojectmodule.entity

data class AuditVideoList(
    val coverUrl: String?,
    val mediaType: Int?,
    val firstImgUrl: String?,
    val createTime: String?,
    val description: String?,
    val title: String?,
    val videoId: String?,
    val limitPass: String?=""
)
