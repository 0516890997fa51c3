/*
 * Immutable record of four nullable strings, compared by value.
 */
package com.elrevex.paymodule

data class AttachedData(
        val mobile: String?,
        val order_type: String?,
        val syncNotifyUrl: String?,
        val user_uuid: String?
)
