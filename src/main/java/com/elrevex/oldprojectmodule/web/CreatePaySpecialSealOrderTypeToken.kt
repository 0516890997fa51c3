package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse

/**
 * 创建趴趴竞拍支付订单
 */
class CreatePaySpecialSealOrderTypeToken : TypeToken<CreateOrderResponse>()
