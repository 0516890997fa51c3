/*
 * Mutable record whose seven fields all default to null; create_time is a Long and the other six
 * are strings.
 */
package com.elrevex.oldprojectmodule.entity

data class ItemWithDraw(
        var customer_name: String? = null,
        var id: String? = null,
        var operate_copyright_usable: String? = null,
        var user_uuid: String? = null,
        var create_time: Long? = null,
        var buy_order: String? = null,
        var status: String? = null)
