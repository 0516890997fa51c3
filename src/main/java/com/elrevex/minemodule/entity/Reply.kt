/*
 * Immutable record of one reply: its text, id, sort index and author fields, all nullable.
 */
package com.elrevex.minemodule.entity

data class Reply(
    val content: String?,
    val id: String?,
    val sortindex: Long?,
    val user_id: String?,
    val user_nickname: String?
)
