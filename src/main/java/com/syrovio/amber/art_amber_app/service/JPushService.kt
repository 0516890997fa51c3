package com.syrovio.amber.art_amber_app.service

import cn.jpush.android.service.JCommonService

/**
 * 推送的自定义服务，这个相当于是集成SDK的目的，用来接收推送过来的消息。
 */
class JPushService : JCommonService() {

}
