package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrder

/**
 * Captures CreateOrder for Gson, the same type as WxPayOrderTypeToken and 10.
 */
class AliPayForSubscribeOrderTypeToken : TypeToken<CreateOrder>()
