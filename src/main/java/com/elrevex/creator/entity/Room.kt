/*
 * Pairs a required, non-null room value with an optional action string.
 */
package com.elrevex.creator.entity

data class Room(
        var room: String,
        var action: String? = "")
