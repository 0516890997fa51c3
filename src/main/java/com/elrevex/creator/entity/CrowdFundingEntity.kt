/*
 * Immutable crowdfunding record: only endTimeStamp and systemTimeStamp are non-null, and every
 * other field may be null.
 */
package com.elrevex.creator.entity

data class CrowdFundingEntity(
    val cardNos: List<String>?,
    val endTimeStamp: Long,
    val systemTimeStamp: Long,
    val profileImg: String?,
    val recycleType: String?,
    val specialId: String?,
    val specialName: String?
)
