/*
 * Carries one post or chat message: its text, pictures, video links, author, audit result, like
 * and comment counts, times and extra info, each held in a mutable, nullable field.
 */
package com.elrevex.bbsmodule.entity

import java.util.ArrayList

/**
 * Counts and the like flag are strings while createTimestamp is a Long; every field defaults to
 * null, so the class can be built with no arguments.
 */
data class ItemBBSChatMessage(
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
    var userInfo: UserInfo? = null,
    var videoCoverUrl: String? = null,
    var videoPreviewUrl: String? = null,
    var videoUrl: String? = null,
    var createTimestamp: Long? = null,
    var extraInfo: ExtraInfo? = null,
)
