/*
 * Groups amber_id, user_uuid and order_number as three non-null strings.
 */
package com.elrevex.artistmodule.entity

data class CancelEntity(
        var amber_id: String,
        var user_uuid: String,
        var order_number: String

)
