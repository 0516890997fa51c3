package com.elrevex.artistmodule.entity

/**
 * total_amount is an Int, so only whole amounts fit; sellerId is camelCase while the other fields
 * are snake_case.
 */
data class DoMaterialRequest(var amber_id: String,//价格类型 ID
                             var amber_title: String,//价格类型标题
                             var user_uuid: String,//用户 UUID
                             var total_amount: Int,//金额总数
                             var channel_no: String,//支付渠道
                             var order_type: String,//订单类型
                             var sellerId: String)//创建人ID
