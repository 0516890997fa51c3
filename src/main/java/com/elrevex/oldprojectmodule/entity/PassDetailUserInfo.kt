/*
 * Holds a user's profile, with core and WeChat-prefixed fields, as mutable nullable properties
 * that all default to null, so an instance can be built with no arguments and filled in
 * afterwards.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Several fields are typed Any? and idnumber is Int?, so readers must check or cast their runtime
 * type before using them.
 */
data class PassDetailUserInfo(
        var avatarurl: String? = null,
        var birthday: String? = null,
        var email: Any? = null,
        var gender: String? = null,
        var idnumber: Int? = null,
        var nameCard: String? = null,
        var nickname: String? = null,
        var phonenumber: String? = null,
        var profile_str: String? = null,
        var realnameStatus: Any? = null,
        var search_nickname: Any? = null,
        var username: Any? = null,
        var wechat_avatarurl: String? = null,
        var wechat_city: String? = null,
        var wechat_gender: Any? = null,
        var wechat_province: String? = null
)
