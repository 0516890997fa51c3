/*
 * Holds one pass record as a data class with only mutable properties, so equals, hashCode and copy
 * cover every field; copy shares the same list instances. Flags and counts are kept as strings.
 */
package com.syrovio.amber.art_amber_app.entity

/**
 * Every property defaults to null except childList and childOriginalList, which start as empty
 * lists, and selectedFilterMenu, which starts as "全部".
 */
data class ItemTabPassEntity(
    var specialId: String? = null,
    var specialName: String? = null,
    var specialImg: String? = null,
    var profileStr: String? = null,
    var artistId: String? = null,
    var artistName: String? = null,
    var userAvatar: String? = null,
    var passCount: String? = null,
    var subPassSortnum: String? = null,
    var albumImg: String? = null,
    var albumDescription: String? = null,
    var albumId: String? = null,

    var specialLoopList: ArrayList<ItemSpecialLoopList>? = null,
    var awareFlag: String? = null,
    var whmSealFlag: String? = null,
    var newBlindLiveFlag: String? = null,
    var newBlindLiveHupoAppDescription: String? = null,
    var newBlindLiveLoopNumberId: String? = null,
    var newBlindExchangeFlag: String? = null,

    var rarityTypeInfoList: ArrayList<OwnerPassType>? = null,
    var childList: ArrayList<ItemBatchCardInfoEntity> = ArrayList(),
    var childOriginalList: ArrayList<ItemBatchCardInfoEntity> = ArrayList(),
    var selectedFilterMenu: String? = "全部"
)
