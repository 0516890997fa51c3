/*
 * Mutable bank card record where every field is nullable and defaults to null, so an empty
 * instance can be built and filled later.
 */
package com.elrevex.resourcelib.entity

data class BankCardInfo(
    var account: String? = null,
    var accountType: Int? = null,
    var bankArea: String? = null,
    var bankName: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var updateTime: String? = null,
    var userId: String? = null
)
