package com.elrevex.creator.entity

/**
 * 新用户个人以及专场信息
 */
data class NewUserSpecialInfoEntity(
    var specialId: String? = null,//专场ID:String
    var specialName: String? = null,//专场名称:String
    var userId: String? = null//用户ID: String
)
