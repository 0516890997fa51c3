/*
 * Holds the options for one share action: which targets to share to, JSON payloads for WeChat,
 * Weibo and the poster, and the specialId being shared. Only wechatShareInfo can be reassigned
 * after construction.
 */
package com.elrevex.amber.entity

import org.json.JSONObject

data class EditShareArgument(
    var wechatShareInfo: JSONObject? = null,
    val weiboShareInfo: JSONObject? = null,
    val shareToDynamic: Boolean,
    val shareToRecommend: Boolean,
    val shareToWeibo: Boolean,
    val retweetId: String? = null,
    val sharePosterImage: Boolean,
    val posterImage: JSONObject? = null,
    val specialId: String,
    val copyLink: Boolean? = null,
    val copyLinkUrl:String? = null
)
