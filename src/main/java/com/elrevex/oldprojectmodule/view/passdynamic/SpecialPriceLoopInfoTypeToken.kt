/*
 * Captures a nullable DataBean wrapping a nullable SpecialLoopEntity as a runtime type for Gson.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.DataBean
import com.elrevex.oldprojectmodule.entity.SpecialLoopEntity

class SpecialPriceLoopInfoTypeToken: TypeToken<DataBean<SpecialLoopEntity?>?>() {
}
