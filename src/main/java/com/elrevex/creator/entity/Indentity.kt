/*
 * Holds a user's identity certificate fields, each defaulting to an empty string.
 */
package com.elrevex.creator.entity

data class Indentity(
    var cert_code: String = "",
    //身份证
    var cert_type: String = "",
    //身份证类型
    var real_name: String = "",
    //真实姓名
    var user_uuid: String = "" //用户ID
)
