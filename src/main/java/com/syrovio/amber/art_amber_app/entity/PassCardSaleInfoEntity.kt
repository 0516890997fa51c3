/*
 * Holds buy and sell figures for one card keyed by specialId; counts are strings, minimum and
 * maximum prices are nullable doubles, and every field defaults to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class PassCardSaleInfoEntity(
        var specialId: String? = null,
        var profileImg: String? = null,
        var saleCount: String? = null,
        var saleMaxPrice: Double? = null,
        var saleMinPrice: Double? = null,

        var buyCount: String? = null,
        var buyMaxPrice: Double? = null,
        var buyMinPrice: Double? = null
)
