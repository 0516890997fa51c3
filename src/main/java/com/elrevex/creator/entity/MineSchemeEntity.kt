/*
 * Pairs an open link with an error code and message, and all three are non-null.
 */
package com.elrevex.creator.entity

data class MineSchemeEntity(
    val errcode: Int,
    val openlink: String,
    val errmsg:String
)
