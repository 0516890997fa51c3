/*
 * Immutable status record; both countdown fields and buy_order may be null, the rest cannot.
 */
package com.elrevex.artistmodule.entity

data class MaterialAmberInfo(
    val countdown: String?,
    val countdown_timestamp:String?,
    val flag: Boolean,
    val status: Int,
    val user_uuid: String,//用户id
    val buy_order :String?
)
