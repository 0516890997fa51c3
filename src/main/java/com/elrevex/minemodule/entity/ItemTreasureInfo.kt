/*
 * Holds one treasure item's media, special, collector and sharing data. Share is the only property
 * without a default, so every construction must pass it, and item_status defaults to 2, meaning
 * not public.
 */
package com.elrevex.minemodule.entity

data class ItemTreasureInfo(
    var cover_url: String = "",
    var duration: String? = null,
    var id: String = "",
    var name: String = "",
    var profile_str: String = "",
    var special_id: String = "",
    var special_name: String = "",
    var specialtps: List<SpecialTpInfo> = emptyList(),
    var video_url: String = "",
    var video_resolution: String = "",
    var item_status: Int = 2,//1：公开，2：取消公开；
    var share: TreasureShareInfo,
    var collect_userid: String = "",
    var collect_usernickname: String = "",
    var collect_time: String = ""

)
