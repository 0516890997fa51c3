/*
 * Carries a login result: Success wraps any payload and Error wraps the exception that was thrown.
 */
package com.elrevex.chatmodule.entity

/**
 * 描述: 登录im聊天状态的 处理类
 */
sealed class LoginForChatStatus<out R> constructor() {
    data class Success<out T>(val data: T) : LoginForChatStatus<T>()
    data class Error(val exception: Exception) : LoginForChatStatus<Nothing>()
}
