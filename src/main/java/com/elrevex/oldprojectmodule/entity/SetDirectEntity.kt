/*
 * Immutable record pairing amber_id and amber_name with direct_amounts and create_time, all
 * Strings.
 */
package com.elrevex.oldprojectmodule.entity

data class SetDirectEntity(
    val amber_id: String,
    val amber_name: String,
    val direct_amounts: String,
    val create_time: String
)
