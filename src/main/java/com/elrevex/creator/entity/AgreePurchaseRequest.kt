/*
 * Holds amberId, orderNumber and buyerId for a purchase agreement request.
 */
package com.elrevex.creator.entity

data class AgreePurchaseRequest(
    //琥珀id
    var amberId: String,
    //订单信息
    var orderNumber: String,
    var buyerId: String
)
