/*
 * Holds one comment, whose replys list nests more comments of the same type, forming a reply tree.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

/**
 * Generated equals and hashCode include replys, so comparisons recurse through the whole reply
 * tree.
 */
data class ItemDynamicCommentInfo(
    var isLike:String? = null,
    var super_commentid:String? = null,
    var replys:ArrayList<ItemDynamicCommentInfo>? = null,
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
)
