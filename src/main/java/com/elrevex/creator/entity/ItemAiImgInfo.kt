/*
 * Pairs an image reference with a mutable selection flag, unselected by default.
 */
package com.elrevex.creator.entity

class ItemAiImgInfo(
    var img: String = "",
    var isSelected: Boolean = false
) {
}
