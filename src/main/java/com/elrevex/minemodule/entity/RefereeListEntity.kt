package com.elrevex.minemodule.entity

/**
 *    desc   : 我的推荐列表
 */
data class RefereeListEntity(
        var userId: String?,
        var nickname: String?,
        var avatarurl: String?,
        var isRecomUser: Boolean?,
        var isSelect: Boolean? = false
)
