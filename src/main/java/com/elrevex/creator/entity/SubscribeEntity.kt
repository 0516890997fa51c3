/*
 * Plain data holder in which only cashout is non-null and every other field may be null.
 */
package com.elrevex.creator.entity

data class SubscribeEntity(
    val cashout: Boolean,
    val copyright_usable: String?,
    val memberIncome: MemberIncome?,
    val user_uuid: String?,
    val viewing_usable: String?,
    val viewing_usable_accumulate: String?
)
