/*
 * Holds one recommended user's coin and red-envelope counts; only the two dismiss flags are
 * mutable, and both start false.
 */
package com.elrevex.minemodule.entity

data class MyRecommendEntity(
    val avatarurl: String?,
    val hasFetchCoinCount: Int?,
    val nickname: String?,
    val notFetchCoinCount: Int?,
    val specialStatus: Boolean?,
    val userId: String?,
    var isDismiss: Boolean = false,//是否领取红包
    var isRedDismiss: Boolean = false,//是否领取完成
    val hasFetchRedEnvelopes: Double?,
    val notFetchRedEnvelopes: Double?,
    val notFetchRedEnvelopesOnce: String?
)
