/*
 * Holds a user's ID, nickname and avatar, each nullable with a null default.
 */
package com.elrevex.chatmodule.entity

data class ItemFocusOnInfo(
    var userId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null
)
