package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse

/**
 * 创建趴趴艺术家琥珀庄家标订单
 */
class CreateOrderTypeToken : TypeToken<CreateOrderResponse>()
