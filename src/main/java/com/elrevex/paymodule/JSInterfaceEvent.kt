/*
 * Mutable pair of optional strings, both null when constructed without arguments.
 */
package com.elrevex.paymodule

data class JSInterfaceEvent(
        var type: String? = null,
        var value: String? = null
)
