/*
 * Checks the IM SDK login status, and adds or removes the fragment's conversationListener on the
 * SDK conversation manager.
 */
package com.elrevex.chatmodule.view.coterie.chat

import com.tencent.imsdk.v2.V2TIMManager

fun CoterieChatFragment.isLoginIM(): Boolean { return V2TIMManager.V2TIM_STATUS_LOGINED == V2TIMManager.getInstance().loginStatus }

fun CoterieChatFragment.openIMConversationListener() { V2TIMManager.getConversationManager().addConversationListener(conversationListener) }

fun CoterieChatFragment.removeIMConversationListener() { V2TIMManager.getConversationManager().removeConversationListener(conversationListener) }
