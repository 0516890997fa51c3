/*
 * Carries one user's registration, login, card-count and spending figures as mutable nullable
 * strings, all defaulting to null.
 */
package com.elrevex.oldprojectmodule.entity

data class PassUserCountEntity(
    var avatarurl: String? = null,//用户头像
    var card_count: String? = null,//发卡数量
    var device_platform: String? = null,//设备platform：ios，android
    var lastbuy_time: String? = null,
    var lastlogin_time: String? = null,//上次登陆时间
    var nickname: String? = null,//用户名称
    var reg_time: String? = null,//注册时间
    var userId: String? = null,//用户id
    var count_price: String? = null//消费金额
)
