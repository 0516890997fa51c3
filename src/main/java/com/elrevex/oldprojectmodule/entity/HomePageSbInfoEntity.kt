/*
 * Holds home-page status values; all fields are nullable except realnameStatus, which must always
 * be supplied.
 */
package com.elrevex.oldprojectmodule.entity

data class HomePageSbInfoEntity(
        val applyStatus: Int?,
        val open_flag: Boolean?,
        val operate_flag: Boolean?,
        val operate_selled_price: String?,
        val operate_total_count: String?,
        val realnameStatus: String,
        val sub_user_count: String?,
        val weiboStatus: String?
)
