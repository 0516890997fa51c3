/*
 * Gson type token whose type field describes AppCreateOrder for deserialization.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AppCreateOrder

class AppCreateOrderTypeToken : TypeToken<AppCreateOrder>()
