/*
 * Holds one deposit trade record as a flat, mutable value: every string field defaults to empty
 * and every number to zero, so an instance built from partial data holds no null values.
 */
package com.elrevex.minemodule.entity

/**
 * As a data class, its equality, hashCode and copy compare all twenty-two properties, so two
 * records that differ in any single field are unequal.
 */
data class ItemDepositTradeDetail (
    var createtime: String = "",
    var eventsType: String = "",
    var goodsId: String = "",
    var goodsTitle: String = "",
    var goodsType: String = "",
    var instMid: String = "",
    var mobile: String = "",
    var openId: String = "",
    var orderNumber: String = "",
    var orderType: String = "",
    var parentOrderNumber: String = "",
    var payOS: String = "",
    var payTime: String = "",
    var paymentStatus: Int = 0,
    var paymentStatusStr: String = "",
    var quantity: Int = 0,
    var sellersId: String = "",
    var targetSys: String = "",
    var totalAmount: Double= 0.0,
    var tradeType: String = "",
    var updatetime: String = "",
    var userUuid: String = ""
)
