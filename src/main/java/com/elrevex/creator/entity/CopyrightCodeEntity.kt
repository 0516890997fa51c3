/*
 * Mutable card, user and invite-code holder; every field defaults empty, enabling no-argument
 * construction.
 */
package com.elrevex.creator.entity

data class CopyrightCodeEntity(
    var cardId: String = "",
    var id: String = "",
    var inviteCode: String = "",
    var userId: String = "",
    var name: String = ""
)
