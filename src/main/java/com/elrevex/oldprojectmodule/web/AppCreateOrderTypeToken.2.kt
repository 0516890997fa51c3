package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AppCreateOrder

/**
 * The subclass keeps AppCreateOrder as its type argument for Gson parsing.
 */
class AppCreateOrderTypeToken : TypeToken<AppCreateOrder>()
