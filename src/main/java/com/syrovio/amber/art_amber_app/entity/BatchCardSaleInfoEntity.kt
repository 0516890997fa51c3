/*
 * Groups three nullable sale values, all kept as strings and defaulting to null.
 */
package com.syrovio.amber.art_amber_app.entity

data class BatchCardSaleInfoEntity(
        var dealId: String? = null,// 配售ID
        var minPrice: String? = null,// 底价
        var dealPrice: String? = null// 成交价
)
