package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse

/**
 * 创建鉴赏期间补差价支付订单
 */
class CreateViewingOrderTypeToken : TypeToken<CreateOrderResponse>()
