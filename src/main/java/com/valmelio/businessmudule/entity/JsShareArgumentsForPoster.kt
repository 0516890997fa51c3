package com.valmelio.businessmudule.entity

/**
 * describe: 分享海报
 */
data class JsShareArgumentsForPoster(
    var passCover: String = "",
    var cardBackground: String = "",
    var cardBackgroundShadowAlpha: Float = 0f,
    var passName: String = "",
    var passMessage: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var musicianDes: String = "",
    var link: String = "",
    var isMarketing: Boolean = false,
    var marketingImg: String = "",
    var editShareTitle: Boolean = false,
    var isInvite: Boolean = false,
    var isBuyPass: Boolean = false,
    var isFCShare: Boolean = false,
    var buyPassTime: String = "",
    var passNumber: String = "",
    var passKey: String = "",
    var livePass: Boolean = false,
    var sealBackground: String = "",
    var qrCodeDes: String = "",
    var isSharePacket: Boolean = false,//是否是红包分享
    var packetCover: String = "",
    var packetQr: String = "",
    var isPersonalHomePageShare: Boolean = false,//是否是个人主页的分享
    var isPassDetail: Boolean = false//是否是通证详情分享
)
