/*
 * Captures a nullable list of nullable BottomAmberListEntity as a runtime type for Gson.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.BottomAmberListEntity

class PublishAmberListTypeToken : TypeToken<MutableList<BottomAmberListEntity?>?>() {
}
