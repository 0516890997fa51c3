package com.elrevex.minemodule.entity

/**
 *    desc   : 红点展示实体类
 */
data class RedDotEntity(
        val creator_income: String?,
        val pass_count: String?,
        val pass_income: String?,
        val recommend_income: String?,
        val share_income: String?,
        val system: String?,
        val ucenter: String?
)
