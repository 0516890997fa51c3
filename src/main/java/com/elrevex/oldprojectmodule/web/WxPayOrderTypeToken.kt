/*
 * Gson type token that captures CreateOrder as a runtime type for parsing.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrder

class WxPayOrderTypeToken : TypeToken<CreateOrder>()
