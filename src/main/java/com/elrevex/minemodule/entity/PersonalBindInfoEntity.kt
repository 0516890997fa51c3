/*
 * Holds a user's bound address and account fields, all nullable and null by default, so any may be
 * absent.
 */
package com.elrevex.minemodule.entity

import com.elrevex.accountinfomodule.entity.Address

data class PersonalBindInfoEntity(
    var address: Address? = null,
    var alipay: String? = null,
    var bank: String? = null,
    var id: String? = null,
    var phonenumber: String? = null,
    var wixin: String? = null,
    var idnumber: String? = null
)
