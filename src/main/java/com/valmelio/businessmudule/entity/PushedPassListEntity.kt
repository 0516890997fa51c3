/*
 * Models one pushed pass list entry as a mutable record. Every property is nullable and defaults
 * to null, so an instance can be built empty and filled field by field. Only createTimestamp is
 * numeric, and userInfo nests a PushedPassListUserInfo.
 */
package com.valmelio.businessmudule.entity

/**
 * The generated equals, hashCode and copy cover all properties, so changing any field changes the
 * hash.
 */
data class PushedPassListEntity(
    var auditConfirm: String? = null,
    var auditStatus: String? = null,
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
    var sellTime: String? = null,
    var sortNo: String? = null,
    var specialId: String? = null,
    var status: String? = null,
    var topFlag: String? = null,
    var userId: String? = null,
    var userInfo: PushedPassListUserInfo? = null
)
