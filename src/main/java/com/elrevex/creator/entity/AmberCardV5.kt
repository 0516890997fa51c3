package com.elrevex.creator.entity

/**
 * Numbers are held as strings, e.g. initPrice "5" and limit_time_min "00"; salesMethod defaults to
 * increasePrice.
 */
data class AmberCardV5(
    //琥珀id
    val specialId: String = "",
    //初始金额
    val initPrice: String = "5",
    //最大销售数量
    val sellLimit: String = "1000",
    //期望收益
    val expectedIncome: String = "",
    //增加价格: increasePrice,系统定价: sysPrice
    val salesMethod: String = "increasePrice",
    //系统定价首次金额
    val nextPrice: String = "10",
    //加价最大时数
    val limit_time_hour: String = "24",
    //加价最大分钟数
    val limit_time_min: String = "00",
    //加价分享人获取收益
    val share_user_income: String = "",
    //true,false 用户是否有分享权限
    val userHasLimit: String? = null,
    //排行——上架后的排行
    val rank_status: String? = null,
    //买者自述
    val buy_copywriting: String? = ""
)
