package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.OrderPayEntity

/**
 * 发起庄家订单支付
 */
class ToOrderNumberTypeToken : TypeToken<OrderPayEntity?>()
