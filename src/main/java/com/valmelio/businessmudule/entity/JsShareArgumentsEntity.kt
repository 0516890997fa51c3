/*
 * Holds share options with defaults. Of the boolean flags, only shareToWxChat starts true. Every
 * string field starts empty. The wechat, weibo and posterImage argument objects start null until
 * set.
 */
package com.valmelio.businessmudule.entity

data class JsShareArgumentsEntity(
    var dialogShareTitle: String = "",
    var shareToDynamic: Boolean = false,
    var shareToRecommend: Boolean = false,
    var shareToWeibo: Boolean = false,
    var shareToWxChat: Boolean = true,
    var shareToFriend: Boolean = false,
    var retweetId: String = "",
    var specialId: String = "",
    var sharePosterImage: Boolean = false,
    var copyLink: Boolean = false,
    var copyLinkUrl: String = "",
    var wechat: JsShareArgumentsForWeChat? = null,
    var weibo: JsShareArgumentsForWeiBo? = null,
    var posterImage: JsShareArgumentsForPoster? = null,
)
