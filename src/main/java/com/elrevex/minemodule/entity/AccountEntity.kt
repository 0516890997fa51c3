/*
 * Read-only record of an account's usable amounts, limit and frozen amount, all held as nullable
 * strings.
 */
package com.elrevex.minemodule.entity

data class AccountEntity(
    val copyright_usable: String?,
    val deposit_credit_limit: String?,
    val deposit_usable: String?,
    val frozen_amount: String?,
    val operate_usable: String?,
    val user_uuid: String?,
    val viewing_usable: String?
)
