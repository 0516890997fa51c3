package com.elrevex.artistmodule.entity

/**
 * 在售商品数据类
 */
data class OnSalePass(
    val amberCount: Int?,//琥珀
    val createTimestamp: Long?,//创建时间戳
    val hidden: Boolean?,//是否隐藏
    val hiddenTime: String?,//隐藏时间
    val img: String?,//图片
    val issueFlag: Boolean?,//发行标记
    val name: String?,//名字
    val salesMethod: String?,//销售方式
    val soldCount: String?,//已售数量
    var sortNo: String?,//排序号
    val specialId: String?,//特殊ID
    val status: String?,//状态
    val syncCurrentPrice: String?,//同步当前价格
    val profileStr: String?,
    val userId: String?,
    val extId: String?,
    val coCreateType: String?,
    val recommendFlag: Boolean?,
    val beginStatus: Boolean?,
    val packageStatus: String?,
    val price: String?,//价格
    val sellTime: String?,//售卖时间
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

    val packageFlag: Boolean?,//套装标记

    ) {
}
