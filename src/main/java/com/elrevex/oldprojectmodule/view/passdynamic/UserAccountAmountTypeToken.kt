/*
 * Captures nullable AccountInfoDetailEntity as a runtime type for Gson deserialization.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AccountInfoDetailEntity

class UserAccountAmountTypeToken : TypeToken<AccountInfoDetailEntity?>() {
}
