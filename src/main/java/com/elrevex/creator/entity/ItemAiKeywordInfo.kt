/*
 * Holds a keyword, a background resource ID and a selection flag, unselected by default.
 */
package com.elrevex.creator.entity

data class ItemAiKeywordInfo(
    var keyword: String = "",
    var backgroundResID: Int = 0,
    var isSelected: Boolean = false
) {
}
