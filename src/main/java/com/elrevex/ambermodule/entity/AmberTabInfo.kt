/*
 * Mutable tab record; name and sort default to empty strings, customClause to null.
 */
package com.elrevex.ambermodule.entity

data class AmberTabInfo(
    var name: String = "",
    var sort: String = "",
    var customClause: String? = null
)
