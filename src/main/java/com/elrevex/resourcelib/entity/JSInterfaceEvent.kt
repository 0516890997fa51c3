/*
 * Holds an event's type and value as nullable strings, both defaulting to null.
 */
package com.elrevex.resourcelib.entity

data class JSInterfaceEvent(
    var type: String? = null,
    var value: String? = null
)
