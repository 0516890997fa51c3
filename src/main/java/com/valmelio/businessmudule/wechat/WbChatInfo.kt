package com.valmelio.businessmudule.wechat

/**
 *  微博认证登录回调结果
 * */
data class WbChatInfo(val uid: String?, val accessToken: String?, val expiresIn: Long? = null) :
    PlatformResp()
