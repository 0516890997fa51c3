/*
 * Holds the full detail of one posted item as a single mutable record: text and pictures, video
 * links, author and counters, moderation and appeal state, forwarding data and live-stream data.
 * Every property has a default, so an instance can be built with no arguments and filled in field
 * by field. All of them default to null, except the last flag, which defaults to false. Status
 * codes and counts are kept as strings, so callers compare them with values such as "0" or "1",
 * not integers. A forwarded item nests a second instance of the same class in retweetUaActivity.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property,
 * including the nested entity in retweetUaActivity. copy() is shallow, so the lists and nested
 * objects are shared between the copy and the original. Because every property is a var, changing
 * a field after putting the instance in a hash-based collection changes its hash.
 */
data class BBSDynamicDetailEntity(
    var id: String?=null,
    var userId: String?=null,
    var title: String?=null,
    var text:String? = null,
    var picList: ArrayList<String>? = null,
    var picContentStatusList: ArrayList<Int?>? = null,
    var videoUrl: String?=null,//视频播放
    var videoPreviewUrl: String?=null,//视频预览
    var openPreview: Boolean?= null,//是否可以播放预览
    var videoCoverUrl: String?= null,//视频封面
    var sourceType: String? =null,
    var passId: String? =null,
    var amberId: String? =null,
    var albumCompId: String? =null,
    var albumCompMediaType: String? =null,
    var weiboInfo: ItemWeiboInfo? = null,
    var releaseTime: String? =null,
    var releaseTimeMill: Long? =null,
    var now: Long? =null,
    var categoryType: String?=null,
    var releaseTimeDay: String? =null,
    var releaseTimeMonth: String? =null,

    var contentStatus: String? =null,//0是正常，1是屏蔽，2是删除
    var specialInfo: DynamicSpecialInfo?=null,

    var userInfo: DynamicUserInfo?=null,
    var reportFlag: String?=null,
    var likeFlag: String?=null,
    var likeCount: String?=null,
    var commentCount: String?=null,
    var auditStatus: String?=null,//审核状态0：待审核，1：审核通过 ,2:审核未通过//（自己）
    var appealStatus: String?=null,// 申诉状态 null：未申诉，0：待审核，1：申诉成功 ,2:申诉失败//（自己）
    var auditFailReason: String?=null, //审核未通过原因//（自己）
    var appealRejectReason: String?=null,//申诉驳回原因//（自己）
    var notExists: String?=null,


    //转发
    var retweetInfo: RetweetInfo?=null,
    var retweetSpecialId: String?=null,
    var retweetId: String?=null,
    var amberMediaType: String?=null,//稿件其他类型（0：官方文字图片，1：官方视频，2：官方互动，3;投票,4:活动）
    var retweetUaId: String?=null,
    var retweetUaActivity: BBSDynamicDetailEntity?=null,//被转发的详情
    var retweetUaUserId: String?=null,
    var retweetUaUserInfo: DynamicUserInfo?=null,

    var recommendSpecial: RecommendSpecialResp?=null,//推荐的专题
    var retweetSpecialUserId: String?=null,
    var recommendSpecialUserId: String?=null,

    /**直播**/
    var liveCity: String?=null,//直播所在城市
    var liveDetailAddress: String?=null,//直播详细地址
    var liveBeginDateTime: String?=null,//直播开始时间
    var liveEndDateTime: String?=null,//直播结束时间
    var liveDate: String? =null,
    var liveBeginTime: String? =null,
    var liveEndTime: String? =null,
    var pushStream: String? =null,//推流地址
    var pullStream: String? =null,
    var liveStatus: String? =null,//直播状态（0：已保存，1：直播，2：直播已结束，3：回放）
    var liveCover: String? =null,
    var isSubscribe: String? =null,//查询直播订阅
    var albumCover: String?=null,
    var albumCompIntro: String?=null,
    var albumId: String?=null,
    var albumCompName: String?=null,
    var albumCompUserName: String? =null,
    var subFlag: String? = null,  //1已订阅,2未订阅
    var createTimestamp: Long? =null,
    var identityList: ArrayList<Int>?=null, //用户身份类型 -1admin 0:无 1:小指导 2:小主播  3:vip
    var mutedFlag: Boolean? = null, //是否被禁言

    //动态帖子:圈主-帖子内标识
    var loginUserIsGroupOwner:Boolean=false //是否是圈主
)
