/*
 * Name, reserve flag and card list; sale times are typed Any and default to plain objects.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

data class ItemNumCardListEntity(
        var name: String = "",
        var reserve: Boolean = false,
        var saleEndTime: Any = Any(),
        var saleStartTime: Any = Any(),
        var userCardList: ArrayList<ItemCardInfo> = ArrayList()
)
