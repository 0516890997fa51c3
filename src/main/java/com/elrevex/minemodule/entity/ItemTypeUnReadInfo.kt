package com.elrevex.minemodule.entity

/**
 * The first unread notice of one notice type (ItemTabMineNoticeEntity.firstNoticeInfo).
 */
data class ItemTypeUnReadInfo(
    var count: Int = 0
)
