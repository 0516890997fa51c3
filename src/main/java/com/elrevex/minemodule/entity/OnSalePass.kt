/*
 * Holds one pass record as a data class whose properties are all nullable, so any value that is
 * absent stays null, and it nests a UserInfo value.
 */
package com.elrevex.minemodule.entity

/**
 * Only sortNo is a var, and the generated equals, hashCode and copy cover every constructor
 * property, so reassigning sortNo changes an instance's equality and hash while it sits in a hash
 * set or map.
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
    val price: String?,
    val sellTime: String?,
    val lifeStatus: Int?,
    val publishStatus: Int?,
    val auditStatus: Int?,
    val packageOnlineCount: Int?,
    val packageOfflineCount: Int?,
    val topFlag: Boolean?,
    val auditConfirm: Boolean?,
    val salePageFlag: Boolean?,
    val saveSaleDataFlag: Boolean?,
    val newVersionFlag: Boolean?,
    val packageFlag: Boolean?,
    val userInfo: UserInfo?
)
