package com.elrevex.minemodule.entity

/**
 * 影视订单
 */
data class FilmOrderEntity(
    val amber_income: Double?,
    val artist_income: Double?,
    val artist_name: String?,
    val create_time: String?,
    val nickname: String?,
    val phonenumber: String?,
    val profileImg: String?,
    val seller_id: String?,
    val seller_nickname: String?,
    val seller_phonenumber: String?,
    val special_id: String?,
    val special_name: String?,
    val total_amount: String?,
    val user_uuid: String?,
    val buy_order: String?,
    val status: Int?
)
