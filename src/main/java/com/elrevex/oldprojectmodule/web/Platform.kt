package com.elrevex.oldprojectmodule.web

/**
 * WeChat scene of a poster share: chat or moments.
 */
enum class Platform {
    SHARE_WECHAT,
    SHARE_WECHAT_MOMENT
}
