package com.valmelio.businessmudule.entity

/**
 * <p>分享弹窗的内容：微信好友、朋友圈、微博、复制链接与弹窗标题<p>
 */
data class AmberShareDialogEntity(
    var weChatFriendsShareInfo: AmberShareForWeChatFriends? = null,
    var weChatMomentsShareInfo: AmberShareForWeChatFriends? = null,
    var weiboShareInfo: AmberShareForWeibo? = null,
    var copyLink: String? = "",
    var dialogShareTitle: String = "",
)
