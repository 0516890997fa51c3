package com.elrevex.oldprojectmodule.entity

//用户收益详情
data class ItemBuyHistoryEntity(

    var buyCount: String? = null,           //购买件数（份额数）
    var buyPrice: String? = null,           //购买单价
    var create_time: Long? = null,          //交易时间
    var customer_name: String? = null,      //投资人
    var idnumber: String? = null,           //id？
    var share_percent: String? = null,      //持份百分比

    var user_uuid: String? = null,          //user id
    var artistIncome: String? = null,       //【艺术家收益】有可能
    var orderNumber: String? = null         //订单编号【有可能】
)
