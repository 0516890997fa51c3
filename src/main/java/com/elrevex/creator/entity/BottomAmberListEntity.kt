/*
 * Holds one user work as a Kotlin data class whose parameters all have defaults, so a record
 * missing any field still builds. Every field except isAudit is nullable, so readers must handle
 * null as well as the default. Only likeCount, isTop, contentStatus and islike are var, so these
 * four can be changed in place after construction while the rest stay fixed.
 */
package com.elrevex.creator.entity

/**
 * Equality, hashCode and copy() come from the data class and cover every parameter. likeCount and
 * viewCount are Strings while commentCount is an Int, so code doing arithmetic on the first two
 * must parse them.
 */
data class BottomAmberListEntity(
    val amberId: String? = "",//用户作品id--用来点击的跳转的
    val amberName: String? = "",//用户作品标题
    val amberProfileStr: String? = "",//重新定制的简介
    val commentData: CommentData? = null,//用户作品评论
    val dateStr: String? = "",//时间
    var likeCount: String? = "",//点赞数
    var isTop: Int? = 0,//1是置顶 0是非置顶
    val viewCount: String? = "",//播放数
    val amberCoverUrl: String? = "",//封面
    val amberVideoUrl: String? = "",//播放地址
    val amberVideoUrl480: String? = "",//480播放地址
    val duration: String? = "",//时长
    var contentStatus: Int? = 0,//作品状态
    val copyright_id: String? = "",//资产确权编号
    val copyright_type: String? = "",//资产权类型
    var islike: Boolean? = false,//是否点赞了
    val isJieSuo: Boolean? = false,//是否已经解锁了
    val commentCount: Int? = 0,//评论数
    val mediaType: Int? = 0,//1为视频，2为普通图像,3为长文
    val ccStatus: Int? = 0,
    val imgShowUrlList: List<String>? = null,
    val imgAllUrlList: List<String>? = null,
    val imgProtectUrlList: List<String>? = null,
    val certificateUrl: String? = "",
    val sourceId: String? = "",
    val time_full_str: String? = "",
    val time_year: String? = "",
    val time_month: String? = "",
    val time_day: String? = "",
    val time_hms: String? = "",
    val limitPass: String? = "",
    val isAudit: Boolean = false,
    val bestAlbumFlag : Boolean? = false,

    val uaFlag: Boolean ? = false,
    val albumCompName:  String? = ""	,
    val albumCompIntro:  String? = ""	,
    val albumCover: String? = ""		,//封面
    val albumCompId:  String? = ""	,
    val albumCompUserName:  String? = ""	,
    val dynamicId: String? = "",
    val auditStatus: Int? = 0,
    val operateType: Int? = 0,

    )
