package com.elrevex.minemodule.entity

/**
 *    desc   : 推荐用户信息
 */
data class RecommendUserInfo(
        var avatarurl: String? = null,
        var birthday: String? = null,
        var email: String? = null,
        var gender: String? = null,
        var idnumber: String? = null,
        var nameCard: String? = null,
        var nickname: String? = null,
        var phonenumber: String? = null,
        var profile_str: String? = null,
        var realnameStatus: String? = null,
        var search_nickname: String? = null,
        var username: String? = null,
        var wechat_avatarurl: String? = null,
        var wechat_city: String? = null,
        var wechat_gender: String? = null,
        var wechat_province: String? = null
)
