/*
 * Gson type token for CreateOrder that WxPayListenerImpl uses to parse pay JSON.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrder

class WxPayCreateOrderTypeToken : TypeToken<CreateOrder>()
