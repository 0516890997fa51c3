/*
 * Weibo auth result delivered to onComplete; expiresIn holds the token's expiry time.
 */
package com.elrevex.resourcelib.platform

data class WbChatInfo(
    val uid: String?,
    val accessToken: String?,
    val expiresIn: Long? = null
) : PlatformResp()
