/*
 * Immutable record of one income bill entry; every field is nullable, so readers must handle
 * missing values.
 */
package com.elrevex.minemodule.entity

data class IncomeBillEntity(
    val avatarurl: String?,
    val create_time: String?,
    val id: String?,
    val nickname: String?,
    val operate: String?,
    val total_amount: Int?,
    val total_amount_format: String?,
    val user_uuid: String?
)
