package com.elrevex.oldprojectmodule.entity

/**
 *#小红点状态 返回实体类 RedDotEntity
 *@param creator_income  创作者收益
 *@param pass_count  达人数量
 *@param pass_income  达人收益
 *@param recommend_income  推荐收益
 *@param share_income  分享获益
 *@param system  系统
 *@param ucenter  个人中心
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
