/*
 * Type token for CreateOrder; JsPayInterface uses its type when parsing payment JSON.
 */
package com.elrevex.amber.web

import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.CreateOrder

class PayOrderTypeToken : TypeToken<CreateOrder>()
