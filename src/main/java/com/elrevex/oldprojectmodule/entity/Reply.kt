package com.elrevex.oldprojectmodule.entity

/**
 * 回复结构
 */
data class Reply(
        val content: String?,
        val id: String?,
        val sortindex: Long?,
        val user_id: String?,
        val user_nickname: String?
)
