package com.elrevex.auctionmodule.entity

/**
 * description :当前用户认证信息
 */
data class CurrentUserCertificationInfo(
    var account: CerAccount? = null,
    var indentity: CerIndentity = CerIndentity()
)
