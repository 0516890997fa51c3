/*
 * Carries a user's id, nickname and avatar, each defaulting to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class ItemCommunityUserEntity(
    var userId: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
)
