/*
 * Holds one user's profile as a mutable value. Every property has a default, so an instance can be
 * built with no arguments and filled in later.
 */
package com.elrevex.oldprojectmodule.entity

import java.util.ArrayList

/**
 * realname_status defaults to 1, unlike the other Int fields. bg_wall_img_url starts null.
 */
data class PersonInfo(
    var avatarurl: String = "",
    var follow: Int = 0,
    var id: String = "",
    var idnumber: String = "",
    var nickname: String = "",
    var profile_str: String = "",
    var bg_wall_img_url: ArrayList<String>? = null,
    var birthday: String? = "",
    var gender: String? = "",
    var wechat_nickname: String = "",
    var viewh5status: Int = 0,
    var userlevel: Int = 0,
    var wechat_unionid: String = "",
    var unionid: String = "",
    var realname_status: Int = 1,
    var wechat_openid: String = "",
    var musician_status: String = ""
)
