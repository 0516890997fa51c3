/*
 * Immutable record of an id, a name, two integer counts and string timestamps.
 */
package com.elrevex.creator.entity

data class CopyrightDownEntity(
        val id: String,
        val name: String,
        val number: Int,
        val pnumber: Int,
        val create_time: String,
        val update_time: String
)
