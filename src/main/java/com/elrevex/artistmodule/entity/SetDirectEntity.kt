/*
 * Holds one direct amount record, with the amount and time kept as strings.
 */
package com.elrevex.artistmodule.entity

data class SetDirectEntity(
        val amber_id: String,
        val amber_name: String,
        val direct_amounts: String,
        val create_time: String
)
