package com.elrevex.minemodule.entity

/**
 * tokenOutOfDate =true 表示授权过期
 */
data class DynamicWbEntity(
    val syncWeibo: Boolean? = null,
    val tokenOutOfDate: Boolean? = null,
)
