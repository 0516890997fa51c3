/*
 * Gson type token whose type field describes Share for deserialization.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.Share

class ShareTypeToken : TypeToken<Share>()
