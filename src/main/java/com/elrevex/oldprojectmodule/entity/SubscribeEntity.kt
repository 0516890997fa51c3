/*
 * Immutable holder pairing a non-null cashout flag with nullable strings, a user id and
 * MemberIncome.
 */
package com.elrevex.oldprojectmodule.entity

data class SubscribeEntity(
    val cashout: Boolean,
    val copyright_usable: String?,
    val memberIncome: MemberIncome?,
    val user_uuid: String?,
    val viewing_usable: String?,
    val viewing_usable_accumulate: String?
)
