/*
 * Describes a card by id, name, image URLs, string timestamps and deleted flag, defaulting to
 * empty or false.
 */
package com.elrevex.minemodule.entity

data class DigitalCard(
    var backCoverImageUrl: String = "",
    var backgroundImageUrl: String = "",
    var cardName: String = "",
    var coverImageUrl: String = "",
    var createTime: String = "",
    var deleted: Boolean = false,
    var id: String = "",
    var updateTime: String = ""
)
