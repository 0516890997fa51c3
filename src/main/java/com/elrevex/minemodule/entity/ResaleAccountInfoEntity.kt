/*
 * Account balance figures, all nullable strings defaulting to null, so any arithmetic needs
 * parsing first.
 */
package com.elrevex.minemodule.entity

data class ResaleAccountInfoEntity(
    var user_uuid: String? = null,
    var operate_usable: String? = null, //余额
    var cashout: String? = null, //可提现
    var operate_usable_accumulate: String? = null //累计收益
)
