/*
 * Holds one direct record; all fields are non-null, and only entrust_status is numeric.
 */
package com.elrevex.oldprojectmodule.entity

data class MyDirectRecordEntity(
    val amber_id: String,
    val amber_name: String,
    val direct_amounts: String,
    val entrust_endtime: String,
    val entrust_status: Int,
)
