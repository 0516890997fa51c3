/*
 * Mutable holder of three non-null strings: amber_id, user_uuid and order_number.
 */
package com.elrevex.oldprojectmodule.entity

data class CancelEntity(var amber_id: String, var user_uuid: String,var order_number:String) {
}
