/*
 * Holds an Int code, a list of CommentList entries and Boolean flags.
 */
package com.elrevex.creator.entity

data class CommentData(

	val code: Int?,
	val data: List<CommentList>?,
	val more: Boolean?,
	val `true`: Boolean?
)
