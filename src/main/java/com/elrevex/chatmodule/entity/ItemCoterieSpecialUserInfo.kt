/*
 * Holds one user's avatar, nickname, ID and last message; all nullable.
 */
package com.elrevex.chatmodule.entity

data class ItemCoterieSpecialUserInfo(
        var avatarUrl: String? = null,
        var nickName: String? = null,
        var userId: String? = null,
        var lastMsg: String? = null
)
