package com.elrevex.bbsmodule.entity

/** 详情返回参数 */
data class UserInfo(
    var id: String? = null,
    var avatarurl: String? = null,
    var birthday: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var idnumber: Int? = null,
    var nameCard: String? = null,
    var nickname: String? = null,
    var phonenumber: String? = null,
    var profile_str: String? = null,
    var realnameStatus: Int? = null,
    var search_nickname: String? = null,
    var username: String? = null,
    var wechat_avatarurl: String? = null,
    var wechat_city: String? = null,
    var wechat_gender: String? = null,
    var wechat_province: String? = null,
    var bg_wall_img_url: ArrayList<String>? = null
)
