/*
 * Mutable holder of an integer icon value plus two text fields.
 */
package com.elrevex.minemodule.entity

data class ItemJFTask(
        var itemIco: Int = 0,
        var itemTitle: String = "",
        var itemDes: String = ""
)
