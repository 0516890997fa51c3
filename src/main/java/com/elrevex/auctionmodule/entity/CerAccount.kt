package com.elrevex.auctionmodule.entity

/**
 * Strings default to empty and amounts to 0.0, so an instance can be built without arguments and
 * no field is nullable.
 */
data class CerAccount(
    var account_opentime: String = "",//开户时间
    var assetid: String = "",//资产id
    var authlogin_token: String = "",//授权登录唯一id
    var login_token: String = "",//登录唯一id
    var p_settlement_assets: Double = 0.0,//可结算额度
    var person_account_uuid: String = "",//账户唯一id
    var settlement_assets: Double = 0.0,//结算额度
    var signedOrderId: String = "",//订单号
    var status: Int = 0,//账户状态
    var total_assets: Double = 0.0,//总资产额度
    var user_uuid: String = "",//用户唯一id
    var walletid: String = "",//钱包id
)
