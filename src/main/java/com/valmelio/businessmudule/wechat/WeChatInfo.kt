package com.valmelio.businessmudule.wechat

/**
 * @description
 * access_token	接口调用凭证
 * expires_in	access_token接口调用凭证超时时间，单位（秒）
 * refresh_token	用户刷新access_token
 * openid	授权用户唯一标识
 * scope	用户授权的作用域，使用逗号（,）分隔
 */
data class WeChatInfo(
    val access_token: String,
    val expires_in: Long,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String,
) : PlatformResp()
