/*
 * Holds five nullable string flags, one per reward kind; each defaults to null, so any may be
 * omitted.
 */
package com.syrovio.amber.art_amber_app.entity

data class AlbumPassAwardInfo(
        var goodsFlag: String? = null,// 商品奖励标记
        var passCardFlag: String? = null, // 通行证奖励标记
        var redPacketFlag: String? = null, // 红包奖励标记
        var rightsFlag: String? = null,// 权益奖励标记
        var newBlindFlag: String? = null // 新盲盒奖励标记
)
