/*
 * Mutable holder pairing a BaseUserInfo with a list of UserBindAccountInfo entries, both null by
 * default.
 */
package com.elrevex.minemodule.entity

import com.valmelio.businessmudule.entity.BaseUserInfo

import java.util.ArrayList

data class QueryUserInfoEntity(
    //用户基本信息
    var userInfo: BaseUserInfo? = null,
    var userLinks: ArrayList<UserBindAccountInfo>? = null
)
