/*
 * Holds the token-exchange result; in auth-only mode, scope holds the raw code.
 */
package com.elrevex.resourcelib.platform

data class WeChatInfo(
    val access_token: String,
    val expires_in: Long,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String,
) : PlatformResp()
