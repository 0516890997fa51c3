/*
 * Identifies a user by idnumber, nickname and avatarurl, all nullable.
 */
package com.elrevex.bbsmodule.entity

data class DynamicUserInfo (
    var idnumber: String? = null,
    var nickname: String? = null,
    var avatarurl: String? = null
)
