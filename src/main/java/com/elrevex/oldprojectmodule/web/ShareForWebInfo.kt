package com.elrevex.oldprojectmodule.web

/**
 * poster_info  生成海报需要的数据
 * share 分享的数据
 * hasPosterCreate  标识是否有生成海报功能
 */
data class ShareForWebInfo(
    var poster_info: PosterInfo = PosterInfo(),
    var share: Share = Share(),
    var hasPosterCreate: Boolean = false
)
