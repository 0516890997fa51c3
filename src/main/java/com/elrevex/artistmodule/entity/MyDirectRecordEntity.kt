package com.elrevex.artistmodule.entity

/**
 * All fields are non-null; the end time is a string, the status an Int.
 */
data class MyDirectRecordEntity(
    val amber_id: String,//委托艾宝
    val amber_name: String,//委托艾宝
    val direct_amounts: String,//委托数量
    val entrust_endtime: String,//委托结束时间
    val entrust_status: Int//委托状态
)
