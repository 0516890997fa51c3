package com.elrevex.artistmodule.entity

import java.util.ArrayList

/**
 * @总用户实体类
 */
data class BaseUserInfo(
        var avatarurl: String? = null,
        var bg_wall_img_url: ArrayList<String>? = null,
        var birthday: String? = null,
        var gender: String? = null,
        var id: String? = null,
        var idnumber: String? = null,
        var nickname: String? = null,
        var openid: String? = null,
        var phonenumber: String? = null,
        var profile_str: String? = null,
        var userlevel: String? = null,
        var viewh5status: String? = null,
        var musicianStatus: String? = null
)
