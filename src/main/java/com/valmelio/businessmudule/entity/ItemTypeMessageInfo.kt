/*
 * Nullable holder for a message's content, creation time and creation timestamp.
 */
package com.valmelio.businessmudule.entity

data class ItemTypeMessageInfo(
    var create_time: String? = null,
    var content: String? = null,
    var create_timestamp: String? = null
)
