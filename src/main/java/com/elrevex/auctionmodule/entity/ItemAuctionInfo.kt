/*
 * Carries one listing's fields, every one defaulted, and implements MultiItemEntity so a
 * multi-type list adapter can choose a row layout from itemType. That type comes only from index,
 * which the caller must set per row.
 */
package com.elrevex.auctionmodule.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ItemAuctionInfo(
    var amber_status: Int = 0,
    var amber_statusdesc: String = "",
    var cover_url: String = "",
    var create_time: String = "",
    var create_timestamp: Long = 0,
    var deal_price: Int = 0,
    var duration: String = "",
    var id: String = "",
    var name: String = "",
    var sale_price: Double = 0.0,
    var sale_type: Int = 0,
    var salemart_id: String = "",
    var sortindex: Int = 0,
    var special_id: String = "",
    var special_name: String = "",
    var tp_name: String = "",
    var index: Int = 0
): MultiItemEntity {

    // Item type alternates between 0 and 1 depending on whether the index is even or odd
    override val itemType: Int get() {
        // For example, index 4 gives 0 and index 7 gives 1; a negative index such as -3 gives -1,
        // since Kotlin's % keeps the dividend's sign.
        return index % 2
    }
}
