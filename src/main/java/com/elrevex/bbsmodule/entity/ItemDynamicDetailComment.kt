/*
 * Holds one comment and its replies, each of the same type, forming a nested tree.
 */
package com.elrevex.bbsmodule.entity

import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any field may be absent.
 */
data class ItemDynamicDetailComment(
        var isLike: String? = null
        , var super_commentid: String? = null
        , var replys: ArrayList<ItemDynamicDetailComment>? = null
        , var reply_count: String? = null
        , var content: String? = null
        , var amber_id: String? = null
        , var create_timestamp: Long? = null
        , var user_id: String? = null
        , var istop: String? = null
        , var zan_count: String? = null
        , var user_nickname: String? = null
        , var user_avatarurl: String? = null
        , var _id: String? = null
        , var identityList: ArrayList<Int>? = null
)
