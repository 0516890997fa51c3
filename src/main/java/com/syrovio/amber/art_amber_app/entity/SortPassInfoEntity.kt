/*
 * Wraps a list of ItemSortPassEntity items that starts empty instead of null.
 */
package com.syrovio.amber.art_amber_app.entity

import java.util.ArrayList

data class SortPassInfoEntity(

        var setOrderList: ArrayList<ItemSortPassEntity> = arrayListOf()
)
