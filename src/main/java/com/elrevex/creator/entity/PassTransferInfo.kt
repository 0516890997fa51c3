/*
 * Immutable holder of twelve nullable strings: a user's and a seller's contact fields, plus
 * purchase method, source and creation time.
 */
package com.elrevex.creator.entity

data class PassTransferInfo(
    val avatarurl: String?,
    val buy_method: String?,
    val create_time: String?,
    val nickname: String?,
    val phonenumber: String?,
    val seller_avatarurl: String?,
    val seller_id: String?,
    val seller_nickname: String?,
    val seller_phonenumber: String?,
    val source: String?,
    val user_uuid: String?,
    val idnumber: String?
)
