/*
 * Holds one income bill record; every field is nullable, and total_amount is an integer beside the
 * separate string total_amount_format.
 */
package com.elrevex.oldprojectmodule.entity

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
