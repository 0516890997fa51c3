package com.valmelio.businessmudule.wechat

/**
 * 二次简单封装第三方登陆分享回调
 */

interface PlatformActionListener {

    /**认证成功回调
     * @param platform 回调的平台
     * @param resp     认证结果*/
    fun onComplete(platform: IPlatform, resp: PlatformResp)

    /**失败回调*/
    fun onError(platform: IPlatform, throwable: Throwable)

    /**主动取消回调*/
    fun onCancel(platform: IPlatform)
}
