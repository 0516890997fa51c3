package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrder

/**
 * The subclass keeps CreateOrder as the runtime target type for Gson.
 */
class CreateOrderTypeToken : TypeToken<CreateOrder>()
