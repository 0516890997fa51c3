/*
 * Gson type token whose type field describes AppPayEagerOrder for deserialization.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder

class AppPayEagerOrderTypeToken : TypeToken<AppPayEagerOrder>()
