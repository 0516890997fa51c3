/*
 * Subclassing TypeToken captures AppCreateOrder, so Gson can read its Type through type.
 */
package com.elrevex.amber.web

import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.AppCreateOrder

class AppCreateOrderTypeToken : TypeToken<AppCreateOrder>()
