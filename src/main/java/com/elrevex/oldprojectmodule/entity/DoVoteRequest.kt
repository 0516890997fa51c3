/*
 * Holds a vote request's target, title, total amount and user access credentials.
 */
package com.elrevex.oldprojectmodule.entity

data class DoVoteRequest(
    var amberId: String,
    var access_userid: String,
    var access_token: String,
    var amberTitle: String,
    var totalAmount: Int,
    var voteId: String
)
