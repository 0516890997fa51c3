/*
 * Carries a smaller set of the same pass fields, adding time as a nullable Long.
 */
package com.elrevex.minemodule.entity

/**
 * Equality and hashCode follow the current var values, so mutating a hashed instance changes its
 * hash.
 */
data class ItemRecommendPassInfo(
    var profileStr: String? = null,
    var recommendPercent: String? = null,
    var recommendUnitPrice: String? = null,
    var specialId: String? = null,
    var specialImg: String? = null,
    var specialName: String? = null,
    var time: Long? = null,
    var userId: String? = null,
    var userInfo: RecommendUserInfo? = null,
    var sellStatus: String? = null,
    var specialPrice: String? = null,
    var packageOnLineCount: String? = null
)
