/*
 * Extension functions on ChatListFragment manage its V2TIMManager hooks. They tear down the SDK
 * listener and SDK, and add or remove the fragment's conversation listener. Each add should be
 * paired with a remove.
 */
package com.elrevex.chatmodule.view.chatlist

import com.tencent.imsdk.v2.V2TIMManager

//移除 IM SDK 监听并反初始化
fun ChatListFragment.unInit(){
    V2TIMManager.getInstance().removeIMSDKListener(imSDKListener)
    V2TIMManager.getInstance().unInitSDK()
}



fun ChatListFragment.openIMConversationListener() {
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)
}

fun ChatListFragment.removeIMConversationListener() {
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}
