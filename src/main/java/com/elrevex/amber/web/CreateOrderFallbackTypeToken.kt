/*
 * Captures CreateOrder, the same type as CreateOrderTypeToken and PayOrderTypeToken capture.
 */
package com.elrevex.amber.web

import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.CreateOrder

class CreateOrderFallbackTypeToken : TypeToken<CreateOrder>()
