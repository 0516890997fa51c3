package com.elrevex.creator.entity

//获取银行卡状态
//flag: true, status: 1, cardNo: null
// 银行卡绑定：1：未做绑定操作 2：待审核，3：审核成功，4：审核失败
data class GetOrderStatusEntity(
    var flag: Boolean?,
    var status: Int?,
    var cardNo: String?,
    //银行卡号
    var artistName: String?,
    var specialName: String? //绑定账户名
)
