/*
 * Holds one message record; every property is mutable, nullable and defaults to null, so an
 * instance can be built with no arguments and filled in later.
 */
package com.elrevex.chatmodule.entity

import java.util.ArrayList

/**
 * Counts, flags and times are strings, and only createTimestamp is numeric; equality compares
 * every property here.
 */
data class ItemCoterieChatMessage(
    var auditFailReason: String? = null,
    var auditStatus: String? = null,
    var categoryType: String? = null,
    var commentCount: String? = null,
    var createBy: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var identityList: ArrayList<Int>? = null,
    var likeCount: String? = null,
    var likeFlag: String? = null,
    var picList: ArrayList<String>? = null,
    var text: String? = null,
    var updateBy: String? = null,
    var updateTime: String? = null,
    var userId: String? = null,
    var userInfo: CoterieUserInfo? = null,
    var videoCoverUrl: String? = null,
    var videoPreviewUrl: String? = null,
    var videoUrl: String? = null,
    var createTimestamp: Long? = null,
    var extraInfo: CoterieExtraInfo? = null
)
