package com.elrevex.artistmodule.entity

/**
 * Each vote request carries the caller's access_userid and access_token along with the vote
 * fields.
 */
data class DoVoteRequest(
        /**
         *  amberId: 资源ID
         *  totalAmount: 投票选项金额
         *  voteId: 投票ID
         *  amberTitle: 资源标题
         */
        var amberId: String,
        var access_userid: String,
        var access_token: String,
        var amberTitle: String,
        var totalAmount: Int,
        var voteId: String
)
