/*
 * Holds one vote's details; endTime is typed Any while startTime is a String.
 */
package com.elrevex.oldprojectmodule.entity

data class VoteInfoEntity(
    val address: String,
    val endTime: Any,
    val id: String,
    val myVote: Int,
    val name: String,
    val startTime: String,
    val totalVote: Int,
    val voteId: String,
    val status: String
)
