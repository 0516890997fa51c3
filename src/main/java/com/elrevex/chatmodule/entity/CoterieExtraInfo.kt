package com.elrevex.chatmodule.entity

/**
 * 圈子扩展信息
 */
data class CoterieExtraInfo(
    var saleCardNo: String? = null,
    var salePrice: String? = null,
    var salePriceFormat: String? = null,
    var dealId: String? = null,
    var saleStorageCardFlag: String? = null,
    var saleCardSigned: String? = null,
    var specialId: String? = null,
    var specialInfo: CoterieSpecialInfo? = null,
    var buyPrice: String? = null,
    var buyPriceFormat: String? = null,
    var buyStorageCardFlag: String? = null,
    var buyCardSigned: String? = null,
    var type: String? = null
)
