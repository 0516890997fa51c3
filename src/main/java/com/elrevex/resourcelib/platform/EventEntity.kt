/*
 * EventBus message; subscribers switch on id and cast data to match it.
 */
package com.elrevex.resourcelib.platform

data class EventEntity(
    val id: Int? = -1,
    val data: Any? = null,
    var type: String? = null,
    var value: String? = null
)
