/*
 * Holds one user's profile as mutable fields. Every field has a default, so an instance can be
 * built with no arguments, and as a data class it gets value equality and copy.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

/**
 * Numeric fields start at 0 except realname_status, which starts at 1; birthday and gender default
 * to an empty string yet also accept null.
 */
data class PersonInfo (
    var avatarurl: String = "",
    var follow: Int = 0,
    var id: String = "",
    var idnumber: String = "",
    var nickname: String = "",
    var profile_str: String = "",
    var bg_wall_img_url: ArrayList<String>? =null,
    var phonenumber: String = "",
    var boot_screen_info: BootScreenInfo? = null,
    var boot_screen_x_info: BootScreenInfo? = null,
    var birthday : String? = "",
    var gender : String? = "",
    var wechat_nickname : String = "",
    var viewh5status: Int = 0,
    var userlevel: Int = 0,
    var wechat_unionid: String = "",
    var wechat_openid: String = "",
    var unionid: String = "",
    var realname_status: Int = 1,
    var musician_status: String? = null
)
