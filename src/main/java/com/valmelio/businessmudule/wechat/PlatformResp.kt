package com.valmelio.businessmudule.wechat

/**
 *第三方认证登录回调结果
 * */
sealed class PlatformResp
