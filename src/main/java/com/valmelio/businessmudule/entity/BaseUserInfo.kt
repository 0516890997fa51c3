/*
 * Holds a user's profile in a mutable data class; every property is nullable with a default, so an
 * instance can be created with no arguments and filled in field by field.
 */
package com.valmelio.businessmudule.entity

data class BaseUserInfo(
        var avatarurl: String? = null,
        var bg_wall_img_url: ArrayList<String>? = null,//个人信息背景图列表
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
        var syncWeiboFlag: Boolean? = null,
        var brokerStatus: Int? = null,
        var musicianStatus: Int? = null,
        var musician_status: Int? = null,
        var setAddress: Boolean? =false,
        var wechat: Boolean?=false,
        var payAccount: Boolean? = false,
        var realname_status: String? ="1"
)
