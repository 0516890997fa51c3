/*
 * Holds one user activity record: its text, pictures or video, album work, audit and appeal
 * status, and release time. Every field is read-only and nullable.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Equality, hashCode and copy cover all 23 properties. Release times stay plain strings, so
 * nothing here parses or derives the day and month fields.
 */
data class UserActivityListEntity(
        val id: String?,
        val userId: String?,
        val title: String?,
        val text: String?,
        val picList: List<String>?,
        val videoUrl: String?,
        val videoCoverUrl: String?,
        val sourceType: Int?,
        val passId: String?,
        val albumCompId: String?,//画册作品Id
        val albumCompMediaType: Int?,//画册作品媒体类型
        val auditFailReason: String?,
        val auditStatus: Int?,
        val releaseTime: String?,
        val releaseTimeDay: String?,
        val releaseTimeMonth: String?,
        val categoryType: Int?,
        val contentStatus: Int?,
        val appealStatus: Int?,
        val appealRejectReason: String?,
        val weiboInfo: WBInfo?,
        val bestAlbumFlag: Boolean?,
        val specialInfo: SpecialInfo?
)
