package com.elrevex.minemodule.entity

/**
 *    desc   : 推荐专题
 */
data class RecommendSpecial(
        val price: String? = null,
        val profileImg: String? = null,
        val profileStr: String? = null,
        val specialId: String? = null,
        val specialName: String? = null,
        val userId: String? = null
)
