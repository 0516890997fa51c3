/*
 * Holds a user's identity fields plus fetched and unfetched coin and red-envelope amounts.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Only the two dismiss flags are mutable and non-null, and both default to false.
 */
data class MyRecommendEntity(
    val avatarurl: String?,
    val hasFetchCoinCount: Int?,
    val nickname: String?,
    val notFetchCoinCount: Int?,
    val specialStatus: Boolean?,
    val userId: String?,
    var isDismiss: Boolean = false,
    var isRedDismiss: Boolean = false,
    val hasFetchRedEnvelopes: Double?,
    val notFetchRedEnvelopes: Double?,
    val notFetchRedEnvelopesOnce: String?
)
