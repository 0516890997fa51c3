/*
 * Holds a user's profile fields, account identifiers and a nested Tokens value in one mutable data
 * class; every parameter has a default, with needBindPhone true and bg_wall_img_url null.
 */
package com.elrevex.resourcelib.entity

import java.util.ArrayList

data class LoginInfo(
    var avatarurl: String = "",
    var id: String = "",
    var idnumber: String = "",
    var nickname: String = "",
    var phonenumber: String = "",
    var profile_str: String = "",
    var realname_status: Int = 0,
    var tokens: Tokens = Tokens(),
    var userlevel: Int = 0,
    var viewh5status: Int = 0,
    var needBindPhone: Boolean = true,
    var unionid: String = "",
    var mini_open_id: String = "",
    var wechat_nickname: String = "",
    var wechat_openid: String = "",
    var birthday: String? = "",
    var gender: String? = "",
    var wechat_unionid: String = "",
    var bg_wall_img_url: ArrayList<String>? = null
)
