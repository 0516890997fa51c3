/*
 * Holds one artist deal-income record, combining buyer, order, special and income fields.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every property is nullable, so readers must handle missing values; card_no may be null or a
 * list.
 */
data class ArtistDealIncomeEntity(
    val buyCount: String?,
    val buyPrice: String?,
    val card_no: List<String>?,
    val create_time: Long?,
    val customer_name: String?,
    val id: String?,
    val idnumber: Int?,
    val operate_copyright_usable: String?,//确权版数量
    val orderNumber: String?,
    val share_percent: Int?,
    val specialId: String?,
    val specialImg: String?,
    val specialName: String?,
    val specialProfileStr: String?,
    val tuijianIncome: String?,
    val user_uuid: String?
)
