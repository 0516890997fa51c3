/*
 * Captures a nullable list of nullable CalculatorEntity as a runtime type for Gson.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CalculatorEntity

class CcTestTypeToken() : TypeToken<MutableList<CalculatorEntity?>?>() {

}
