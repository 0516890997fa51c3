/*
 * Holds a nullable code, a CommentList list, a more flag, and a flag named true, which needs
 * backticks because true is a Kotlin keyword.
 */
package com.elrevex.minemodule.entity

data class CommentData(
    val code: Int?,
    val data: List<CommentList>?,
    val more: Boolean?,
    val `true`: Boolean?
)
