/*
 * Holds display strings plus a nullable list of PassExchangeHistoryInfo records; every field
 * defaults to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class BlockChainDetailEntity(
        var nickName: String? = null,
        var passName: String? = null,
        var cardNo: String? = null,
        var transactionHash: String? = null,
        var cardChangeRecord: ArrayList<PassExchangeHistoryInfo>? = null
)
