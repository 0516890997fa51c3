/*
 * Holds one record as a mutable value with no logic of its own, so any parsing or checking happens
 * elsewhere.
 */
package com.elrevex.albumpassmodule.entity

/**
 * Every property defaults to null, so a no-argument instance can be built and callers must
 * null-check each field. Prices, counts and timestamps are stored as String, so callers convert
 * them. copy() is shallow, so the copy shares the same passStaticsResp object.
 */
data class ItemPassInfoEntity(
    var specialId: String? = null,
    var name: String? = null,
    var img: String? = null,
    var sortNo: String? = null,
    var createTimestamp: String? = null,
    var profileStr: String? = null,
    var userId: String? = null,
    var extId: String? = null,
    var topFlag: String? = null,
    var price: String? = null,
    var sellTime: String? = null,
    var tackageFlag: String? = null,
    var packageOnlineCount: String? = null,
    var packageOfflineCount: String? = null,
    var auditStatus: String? = null,
    var publishStatus: String? = null,
    var status: String? = null,
    var coCreateType: String? = null,
    var lifeStatus: String? = null,
    var auditConfirm: String? = null,
    var salePageFlag: String? = null,
    var saveSaleDataFlag: String? = null,
    var selfBuyCallbackStatus: String? = null,
    var selfBuyTotalCount: String? = null,
    var selfBuyConfigStatus: String? = null,
    var passStaticsResp: ItemPassStaticsInfo? = null,
    var passListType: String? = null
)
