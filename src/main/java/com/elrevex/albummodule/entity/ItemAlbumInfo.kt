/*
 * Album entry for a multi-type list adapter; its view type comes from sortIndex parity.
 */
package com.elrevex.albummodule.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ItemAlbumInfo(
    var cover_url: String = "",
    var duration: String = "",
    var id: String = "",
    var name: String = "",
    var profile_str: String = "",
    var sortIndex: Int = 0,
    var type: String? = null,
    var material_type: String? = null
) : MultiItemEntity {
    override val itemType: Int
        get() {
            // Index 4 gives 0, 5 gives 1; odd negatives give -1.
            return sortIndex % 2
        }
}
