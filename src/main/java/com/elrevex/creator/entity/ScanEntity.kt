/*
 * Holds scan data; action and albumId default empty but accept null.
 */
package com.elrevex.creator.entity

data class ScanEntity(
    val command: String,
    val content: Content,
    val room: String,
    val specialId: String,
    val action: String? = "",
    val albumId: String? = ""
)
