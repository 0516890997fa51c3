/*
 * Bundles three required, reassignable string fields into one data value.
 */
package com.elrevex.minemodule.entity

data class CancelEntity(
    var amber_id: String,
    var user_uuid: String,
    var order_number: String
)
