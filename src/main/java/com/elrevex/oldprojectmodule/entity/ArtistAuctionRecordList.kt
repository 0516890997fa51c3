/*
 * Holds one artist auction record: bidder profile, amounts, time, rank and status; only orderType
 * is nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class ArtistAuctionRecordList(
    val amounts: String,
    val avatarurl: String,
    val createTime: String,
    val nickname: String,
    val sort: Int,
    val total_amount: Int,
    val anonymity:Boolean,
    val orderType:String?,
    val status: Int

)
