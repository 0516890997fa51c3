/*
 * Holds one pass record as a value object; every property but topPass is nullable with no default,
 * so callers must supply each one (null where absent), while topPass defaults to false.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable sortNo and
 * topPass, so changing either after storing the object in a hash-based set or map changes its
 * hash.
 */
data class OnSalePass(
    val amberCount: Int?,
    val createTimestamp: Long?,
    val hidden: Boolean?,
    val hiddenTime: String?,
    val img: String?,
    val issueFlag: Boolean?,
    val name: String?,
    val salesMethod: String?,
    val soldCount: String?,
    var sortNo: String?,
    val specialId: String?,
    val status: String?,
    val syncCurrentPrice: String?,
    val profileStr: String?,
    val userId: String?,
    val extId: String?,
    val coCreateType: String?,
    val recommendFlag: Boolean?,
    val beginStatus: Boolean?,
    val packageStatus: String?,
    val accumulateIncome: String?,
    val publishTime: String?,
    val price: String?,
    val sellTime: String?,
    val lifeStatus: Int?,
    val publishStatus: Int?,
    val auditStatus: Int?,
    val packageOnlineCount: Int?,
    val packageOfflineCount: Int?,
    val batchNumber: Int?,
    val topFlag: Boolean?,
    val auditConfirm: Boolean?,
    val salePageFlag: Boolean?,
    val saveSaleDataFlag: Boolean?,
    val newVersionFlag: Boolean?,
    val packageFlag: Boolean?,
    val userInfo: PersonInfo?,
    var topPass: Boolean = false
)
