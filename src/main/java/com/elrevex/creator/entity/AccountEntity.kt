/*
 * Immutable account figures in which every field, amounts included, is a nullable string.
 */
package com.elrevex.creator.entity

data class AccountEntity(
    val copyright_usable: String?,
    val deposit_credit_limit: String?,
    val deposit_usable: String?,
    val frozen_amount: String?,
    val operate_usable: String?,
    val user_uuid: String?,
    val viewing_usable: String?,
)
