package com.valmelio.creator.entity

/**
 * Every field is nullable, including the list, so readers must check for null.
 */
data class InformationEntity(
    var amberName: String?,   //个人资料名字
    var look: String?,       //查看他人
    var discuss: String?,  //他人评价
    var dealNumber: String?, //成交次数
    var firstAmount: String?, //首单价格
    var topAmount: String?,  //最高价格
    var areaAmount: String?, //约定地区
    var flowAmount: String?,  //最高流水
    var statisticsEntity: List<StatisticsEntity>?)
