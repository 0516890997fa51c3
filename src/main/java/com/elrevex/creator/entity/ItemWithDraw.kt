/*
 * Holds six nullable fields defaulting to null; create_time is a Long, the rest are strings.
 */
package com.elrevex.creator.entity

data class ItemWithDraw(
    var customer_name: String?=null,
    var id: String?=null,
    var operate_copyright_usable: String?=null,
    var user_uuid: String?=null,
    var create_time: Long? = null,
    var buy_order: String?=null,
)
