package com.elrevex.accountinfomodule.entity

/**
 * ===============================
 * 描  述：易宝支付信息状态
 * ===============================
 */
data class YiBaoPayStatusEntity(
    var msg: String? = null,                //支付失败信息提示语
    var flag: String? = null,               //标识 0成功 1失败
    var status: String? = null,             //状态 0待支付 1支付中 2成功 3失败
    var coinCount: String? = null           //财币数量


) {

}
