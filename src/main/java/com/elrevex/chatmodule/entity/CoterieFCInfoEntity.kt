package com.elrevex.chatmodule.entity

/**
 * 圈子信息
 */
data class CoterieFCInfoEntity(
    var specialId: String? = null,
    var specialName: String? = null,
    var specialImg: String? = null,
    var profileStr: String? = null,
    var sealStatus: String? = null
)
