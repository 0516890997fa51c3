/*
 * Groups an icon value, a type title and optional first unread-notice info.
 */
package com.elrevex.minemodule.entity

data class ItemTabMineNoticeEntity(
    var itemIco: Int = -1,
    var itemTypeTitle: String = "",
    var firstNoticeInfo: ItemTypeUnReadInfo? = null

)
