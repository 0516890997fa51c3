/*
 * Holds a user's account data: login and authorization tokens, wallet and asset identifiers,
 * balances, and a status code.
 */
package com.elrevex.minemodule.entity

/**
 * Every property is a var with an empty, zero or false default, so an instance can be built with
 * no arguments and filled in later.
 */
data class AccountInfoEntity(
    /**账户开通时间 */
    var account_opentime: String = "",
    var assetid: String = "",
    /**授权登陆token */
    var authlogin_token: String = "",
    /**充值金额*/
    var deposit_balance: Double = 0.0,
    /**是否设置钱包密码 */
    var is_wallet_password: Boolean = false,
    /**登陆token*/
    var login_token: String = "",
    /**普通用户：总资产-未结算保证金*/
    var p_settlement_assets: Double = 0.0,
    /**个人用户id*/
    var person_account_uuid: String = "",
    /**结算资产*/
    var settlement_assets: Double = 0.0,
    var signedOrderId: String = "",
    var status: Int = 0,
    /**总资产*/
    var total_assets: Double = 0.0,
    var usable_deposit: Double = 0.0, // 可用保证金
    /**我的界面的岗位工持有的用户id*/
    var user_uuid: String = "",
    var walletid: String = ""
)
