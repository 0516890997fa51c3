/*
 * Holds one list item's values; only likeCount, isTop and islike can be reassigned after
 * construction.
 */
package com.elrevex.minemodule.entity

/**
 * Every field is nullable; islike, isJieSuo and commentCount default to false, false and 0 when
 * omitted.
 */
data class BottomAmberListEntity(
    val amberId: String?,
    val amberName: String?,
    val amberProfileStr: String?,
    val commentData: CommentData?,
    val dateStr: String?,
    var likeCount: String?,
    var isTop: Int?,
    val viewCount: String?,
    val amberCoverUrl: String?,
    val amberVideoUrl: String?,
    val amberVideoUrl480: String?,
    val duration: String?,
    val contentStatus: Int?,
    val copyright_id: String?,
    val copyright_type: String?,
    var islike: Boolean? = false,
    val isJieSuo: Boolean? = false,
    val commentCount: Int? = 0
)
