/*
 * Holds four string fields; empty defaults allow building with no arguments.
 */
package com.elrevex.creator.entity

data class ItemCopyrightCodeEntity(
    var cardId: String = "",
    var id: String = "",
    var inviteCode: String = "",
    var userId: String = ""
)
