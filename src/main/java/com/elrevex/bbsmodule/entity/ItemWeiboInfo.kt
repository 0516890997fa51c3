/*
 * Groups a Weibo identifier with a jump link and text link.
 */
package com.elrevex.bbsmodule.entity

data class ItemWeiboInfo(
        var weiboId: String? = null,
        var jumpLink: String? = null,
        var textLink: String? = null
)
