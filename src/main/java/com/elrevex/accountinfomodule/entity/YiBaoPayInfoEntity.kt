package com.elrevex.accountinfomodule.entity

/**
 * ===============================
 * 描  述：易宝支付信息
 * ===============================
 */
data class YiBaoPayInfoEntity(
    var orderNumber: String? = null,    //平台生成订单号
    var cashierUrl: String? = null,
    var uniqueOrderNo: String? = null
){

}
