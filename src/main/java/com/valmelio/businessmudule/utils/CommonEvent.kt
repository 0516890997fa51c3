/*
 * Holds a loosely typed event: a string type tag and any payload value.
 */
package com.valmelio.businessmudule.utils

data class CommonEvent(
    var type: String? = null,
    var value: Any? = null
)
