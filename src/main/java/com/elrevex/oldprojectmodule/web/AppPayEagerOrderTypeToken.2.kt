package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder

/**
 * The subclass keeps AppPayEagerOrder as its type argument for Gson parsing.
 */
class AppPayEagerOrderTypeToken : TypeToken<AppPayEagerOrder>()
