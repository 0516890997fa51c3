/*
 * Carries one record of a pushed pass list. Every property is a mutable nullable var that defaults
 * to null, so an instance can be built with no arguments and filled in later.
 */
package com.elrevex.resourcelib.entity

/**
 * Counts, price and flags are stored as strings. Only createTimestamp is a Long, and userInfo
 * nests a PushedPassListUserInfo.
 */
data class PushedPassListEntity(

    var auditConfirm: String? = null,
    var auditStatus: String? = null,//审核的状态
    var coCreateType: String? = null,
    var createTimestamp: Long? = null,
    var extId: String? = null,
    var img: String? = null,
    var lifeStatus: String? = null,
    var name: String? = null,
    var newVersionFlag: String? = null,
    var packageFlag: String? = null,
    var packageOfflineCount: String? = null,
    var packageOnlineCount: String? = null,
    var price: String? = null,
    var profileStr: String? = null,
    var publishStatus: String? = null,
    var salePageFlag: String? = null,
    var saveSaleDataFlag: String? = null,
    var sellTime: String? = null,//售卖时间
    var sortNo: String? = null,
    var specialId: String? = null,
    var status: String? = null,
    var topFlag: String? = null,
    var userId: String? = null,
    var userInfo: PushedPassListUserInfo? = null
)
