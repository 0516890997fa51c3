/*
 * Read-only card data for one special; every field is nullable, so any absent value is simply
 * null.
 */
package com.elrevex.creator.entity

data class PassCardListEntity(
    val buyFlag: Boolean?,
    val cardList: List<String>?,
    val oriCardList: List<String>?,
    val crowdfundingStatus: Int?,
    val profileImg: String?,
    val specialId: String?,
    val specialName: String?,
    val minCardNo: String?,
    val maxCardNo: String?,
    val endTimeStamp: Long?,
    val batchNumberStrs: String?
)
