/*
 * Pairs a DynamicUserInfo with a RetweetSpecialInfo, both nullable and null by default.
 */
package com.elrevex.bbsmodule.entity

data class RecommendSpecialResp(
        var userInfo: DynamicUserInfo? = null,
        var specialInfo: RetweetSpecialInfo? = null
)
