/*
 * Holds one entrust record as immutable data with generated equality, hashing, copy and toString.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Specialtp

/**
 * Audit, create, entrust end and update times each come as text plus a Long timestamp; only
 * specialtps, user_nickname and deal_price accept null.
 */
data class MineEntrustRecordEntity(
    val amber_duration: String,
    val amber_id: String,
    val amber_img: String,
    val amber_name: String,
    val audit_desc: String,
    val audit_time: String,
    val audit_timestamp: Long,
    val create_time: String,
    val create_timestamp: Long,
    val entrust_endtime: String,
    val entrust_endtimestamp: Long,
    val id: String,
    val price: Double,
    val special_id: String,
    val special_name: String,
    val specialtps: MutableList<Specialtp>?,
    val status: Int,
    val termofentrust: Int,
    val tp_name: String,
    val update_time: String,
    val update_timestamp: Long,
    val user_avatar: String,
    val user_id: String,
    val user_nickname: String?,
    val deal_price: Int?
)
