/*
 * Gson type token whose type field describes CreateOrder for deserialization.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrder

class OpenCreateOrderTypeToken : TypeToken<CreateOrder>()
