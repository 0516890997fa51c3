package com.valmelio.businessmudule.entity

/**
 * <p>微信好友、朋友圈分享配置<p>
 *
 *
 * @property shareContentType    分享内容类型
 * @property shareTitle         分享标题
 * @property shareDes           分享描述
 * @property shareLink          分享链接
 * @property shareImageUrl      分享图标地址
 * @property miniProgramPath    小程序的path
 * @property editShareTitle     编辑文本框是否可编辑
 * @property miniProgramOriginID   小程序原始ID
 */
data class AmberShareForWeChatFriends(
        var shareContentType: Int = 0,
        var shareTitle: String = "",
        var shareDes: String = "",
        var shareLink: String = "",
        var shareImageUrl: String = "",
        var miniProgramPath: String = "",
        var editShareTitle: Boolean = false,
        var miniProgramOriginID: String = ""
)
