package com.elrevex.resourcelib.entity

/**
 * 用户实名信息
 */
data class UserCerInfo(
    var id: String? = null,
    var id_card: String? = null,
    var name_card: String? = null,
    var phonenumber: String? = null,
    var realname_status: String? = null
)
