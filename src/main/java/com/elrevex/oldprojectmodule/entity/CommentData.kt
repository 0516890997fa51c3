/*
 * Wraps a list of CommentList entries with flags; every field is nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class CommentData(
    val code: Int?,
    val data: List<CommentList>?,
    val more: Boolean?,
    val `true`: Boolean?
)
