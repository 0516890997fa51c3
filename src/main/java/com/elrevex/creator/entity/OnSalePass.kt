/*
 * Holds one pass listing as a value object whose properties are all nullable, so callers must
 * null-check each field before use. As a data class, its equality, hashing and copy() cover every
 * property, including the nested userInfo.
 */
package com.elrevex.creator.entity

import com.elrevex.resourcelib.entity.UserInfo

/**
 * Only sortNo is a var, so the ordering can change in place while other fields stay fixed. Values
 * such as soldCount, price and accumulateIncome are held as strings, not numbers.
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
    val recommendFlag: Boolean?,//是否是推荐通行证 true是 false否
    val beginStatus: Boolean?,//是否是开始状态
    val packageStatus: String?,
    val accumulateIncome: String?,//累积销售额
    val publishTime: String?,
    val price: String?,
    val sellTime: String?,
    val lifeStatus: Int?,
    val publishStatus: Int?,//发布状态
    val auditStatus: Int?,
    val packageOnlineCount: Int?,//在线投放的数量
    val packageOfflineCount: Int?,//已下线数量
    val batchNumber: Int?,
    val topFlag: Boolean?,//是否已置顶
    val auditConfirm: Boolean?,//当前审核的状态 true 审核通过 false 审核未通过
    val salePageFlag: Boolean?,//是否有销售数据页面 true是 false不是
    val saveSaleDataFlag: Boolean?,//是否已保存过销售数据 true是 false不是
    val newVersionFlag: Boolean?,//是否是新版本
    val packageFlag: Boolean?,//是否是组包 true 是否则不是
    val userInfo: UserInfo?
)
