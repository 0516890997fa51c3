package com.elrevex.accountinfomodule.entity

/**
 * 身份信息
 */
data class UserCerInfo(
    var id: String? = null,//标识
    var id_card: String? = null,
    var name_card: String? = null,
    var phonenumber: String? = null,
    var realname_status: String? = null
)
