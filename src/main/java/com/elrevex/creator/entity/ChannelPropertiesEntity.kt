package com.elrevex.creator.entity

/**
 * 频道资产信息
 *
 */
data class ChannelPropertiesEntity(

    var amberCount: String? = null, // 琥珀数量
    var goldCoinCount: String? = null, // 金币数量
    var passCount: String? = null, // 月卡数量
    var passTotalPrice: String? = null, // 月卡总价值
    var specialCount: String? = null, // 专精频道拥有的订阅数量
    var subCount: String? = null, // 订阅数量
    val viewing_usable_accumulate: String? = null,// 专辑点数量
    val crowdFundingCount: String? = null// 集资数量
)
