/*
 * Holds an order status result. Every field is mutable and nullable.
 */
package com.elrevex.ambermodule.entity

data class GetOrderStatusEntity(
    var flag: Boolean? ,
    var status: Int? ,
    var cardNo: String? ,
    var artistName: String? ,
    var specialName: String?
)
