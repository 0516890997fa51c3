/*
 * Holds one comment record whose replies are a list of the same type, so a thread can nest to any
 * depth.
 */
package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments and a
 * missing reply list is null rather than empty.
 */
data class ItemDynamicDetailComment(
    var isLike: String? = null,
    var super_commentid:String? = null,
    var replys:ArrayList<ItemDynamicDetailComment>? = null,
    var reply_count:String? = null,
    var content:String? = null,
    var amber_id:String? = null,
    var create_timestamp:Long? = null,
    var user_id:String? = null,
    var istop:String? = null,
    var zan_count:String? = null,
    var user_nickname:String? = null,
    var user_avatarurl:String? = null,
    var _id:String? = null,
    var identityList: ArrayList<Int>? = null /*身份标识*/
)
