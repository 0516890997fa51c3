/*
 * Holds one personal-info row; content fields may be null, and both flags default to false.
 */
package com.elrevex.minemodule.entity

data class ItemPersonalInfoEntity(
    var type: Int = 0,
    var title: String = "",
    var content: String? = null,
    var subContent: String? = null,
    var canClick: Boolean = false,
    var isHighlight: Boolean = false////是否高亮
)
