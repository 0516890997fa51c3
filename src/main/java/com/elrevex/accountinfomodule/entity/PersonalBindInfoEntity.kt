/*
 * Holds one set of binding details, with each field nullable and defaulting to null.
 */
package com.elrevex.accountinfomodule.entity

/**
 * Address is an Address object, unlike the other String fields.
 */
data class PersonalBindInfoEntity (var address: Address? = null, var alipay: String? = null, var bank: String? = null,
                              var id: String? = null, var phonenumber: String? = null,
                              var wixin: String? = null,var idnumber:String? =null){
}
