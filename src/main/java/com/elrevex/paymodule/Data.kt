/*
 * Flat immutable record whose properties are all nullable, so any of them may be absent; value
 * equality and copy come from the data class.
 */
package com.elrevex.paymodule

data class Data(
        val msgType: String?,
        val qrCode: String?,
        val message: String?,
        val noncestr: String?,
        val `package`: String?,
        val partnerid: String?,
        val prepayid: String?,
        val sign: String?,
        val timestamp: String?,
        val tn: String?,
        val delegatedFlag: String?,
        val errCode: String?,
        val merName: String?,
        val merOrderId: String?,
        val mid: String?,
        val msgId: String?,
        val reqBody: ReqBody?,
        val responseTimestamp: String?,
        val seqId: String?,
        val settleRefId: String?,
        val status: String?,
        val targetMid: String?,
        val targetSys: String?,
        val tid: String?,
        val totalAmount: Int?,
        val connectSys: String?,
        val errMsg: String?,
        val targetStatus: String?,
        val appId: String?,
        val nonceStr: String?,
        val paySign: String?,
        val signType: String?,
        val timeStamp: String?
)
