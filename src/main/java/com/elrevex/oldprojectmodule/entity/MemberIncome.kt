/*
 * Holds one member's income figures as nullable strings, including yesterday's artist income.
 */
package com.elrevex.oldprojectmodule.entity

data class MemberIncome(
    val artist_income: String?,
    val avatarurl: String?,
    val title: String?,
    val type: String?,
    val user_uuid: String?,
    val yesterday_artist_income: String?
)
