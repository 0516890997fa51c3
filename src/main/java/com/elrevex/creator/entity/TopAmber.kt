package com.elrevex.creator.entity

/**
 * As a data class, equals, hashCode, toString and copy use every constructor field. Only islike
 * and likeCount are var, so they can be changed in place, which also changes hashCode. The last
 * eight fields default to an empty string or false, so callers may omit them.
 */
data class TopAmber(
    val amberCoverUrl: String?,
    val amberId: String?,
    val amberName: String?,
    val amberProfileStr: String?,
    val amberVideoUrl: String?,
    val amberVideoUrl480: String?,
    val ccStatus: Int?,
    val certificateUrl: String?,
    val commentCount: Int?,
    val commentData: CommentData?,
    val contentStatus: Int?,
    val copyright_id: String?,
    val copyright_type: String?,
    val dateStr: String?,
    val duration: String?,
    val imgAllUrlList: List<String>?,
    val imgInfos: List<ImgInfo>?,
    val imgProtectUrlList: List<String>?,
    val imgShowUrlList: List<String>?,
    val isJieSuo: Boolean?,
    val isTop: Int?,
    var islike: Boolean?,
    var likeCount: String?,
    val mediaId: String?,
    val mediaType: Int?,
    val sourceId: String?,
    val videoResolutionX: String?,
    val videoResolutionX_1: String?,
    val videoResolutionX_2: String?,
    val viewCount: String?,
    val time_year: String?,
    val time_month: String?,
    val time_day: String?,
    val time_hms: String?,
    val time_full_str: String?,
    val createTimeFormat: String?,
    val limitPass: String? = "",
    val bestAlbumFlag: Boolean? = false,//专辑
    val uaFlag: Boolean? = false,
    val albumCompName: String? = "",//专辑
    val albumCompIntro: String? = "",
    val albumCover: String? = "",
    val albumCompId: String? = "",
    val albumCompUserName: String? = "",
)
