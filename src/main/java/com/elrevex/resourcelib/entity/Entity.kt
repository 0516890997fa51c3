/*
 * Holds the fields of one chat push message as an immutable value with generated equality and
 * copy.
 */
package com.elrevex.resourcelib.entity

data class Entity(
    val action: Int,
    val chatType: Int,
    val content: String,
    val faceUrl: String,
    val nickname: String,
    val sendTime: Int,
    val sender: String,
    val version: Int
)
