/*
 * Sale card, raw and formatted price, and deal id, all nullable strings.
 */
package com.elrevex.bbsmodule.entity

data class ExtraInfo(
    var saleCardNo: String? = null,
    var salePrice: String? = null,
    var salePriceFormat: String? = null,
    var dealId: String? = null
)
