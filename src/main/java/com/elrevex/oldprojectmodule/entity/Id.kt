/*
 * Pairs a date string with an integer timestamp as one immutable value.
 */
package com.elrevex.oldprojectmodule.entity

data class Id(
        val date: String,
        val timestamp: Int
)
