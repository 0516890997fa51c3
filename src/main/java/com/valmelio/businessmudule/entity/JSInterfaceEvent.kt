/*
 * Holds a type and value string pair, both defaulting to null.
 */
package com.valmelio.businessmudule.entity

data class JSInterfaceEvent(
    var type: String? = null,
    var value: String? = null
)
