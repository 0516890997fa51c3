/*
 * Holds a user's login and profile fields plus a Tokens value as one mutable record; every
 * property has a default, so an instance can be built with no arguments, and equals, hashCode and
 * copy cover all properties.
 */
package com.valmelio.businessmudule.entity

import java.util.ArrayList

/**
 * Most text fields default to an empty string; nullable ones may still be null. needBindPhone
 * starts true, while userlevel and viewh5status start at 0.
 */
data class LoginInfo(
    var avatarurl: String = "",
    var id: String = "",
    var idnumber: String = "",
    var nickname: String = "",
    var phonenumber: String = "",
    var profile_str: String = "",
    var realname_status: String? = null,
    var tokens: Tokens = Tokens(),
    var userlevel: Int = 0,
    var viewh5status: Int = 0,
    var needBindPhone: Boolean = true,
    var unionid: String = "",
    var mini_open_id: String = "",
    var wechat_nickname: String = "",
    var wechat_openid: String = "",
    var mini_open_id_pass: String? = null,
    var hideReceived: String? = null,
    var birthday: String? = "",
    var gender: String? = "",
    var wechat_unionid: String= "",
    var bg_wall_img_url: ArrayList<String>? = null,
    var musician_status: String= "",
    var login_email: String? =  null,
)
