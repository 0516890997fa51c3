package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.Share

/**
 * The subclass keeps Share as its type argument so Gson can read it.
 */
class ShareTypeToken : TypeToken<Share>()
