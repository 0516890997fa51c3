/*
 * All four fields default to null, so Indentity() needs no arguments.
 */
package com.elrevex.oldprojectmodule.entity

data class Indentity(
        val cert_code: String? = null,//身份证号
        val cert_type: String? = null,//证件类型
        val real_name: String? = null,//姓名
        val user_uuid: String? = null//用户id
)
