/*
 * Immutable video record; every field, including videoId, may be null.
 */
package com.elrevex.minemodule.entity

data class AuditVideoList(
    val coverUrl: String?,
    val createTime: String?,
    val description: String?,
    val title: String?,
    val videoId: String?
)
