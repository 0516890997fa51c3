/*
 * Holds three mutable, nullable price-related strings, each defaulting to null.
 */
package com.elrevex.oldprojectmodule.entity

data class ItemTypePriceInfo(
        var price: String? = null,
        var avg_price: String? = null,
        var open_status: String? = null)
