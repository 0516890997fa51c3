/*
 * Mutable price record of three nullable strings, all defaulting to null.
 */
package com.elrevex.artistmodule.entity

data class ItemTypePriceInfo(
    var price: String? = null,
    var avg_price: String? = null,
    var open_status: String? = null
)
