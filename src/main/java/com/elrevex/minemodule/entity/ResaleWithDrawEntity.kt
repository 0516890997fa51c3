/*
 * Wraps a list of ItemResaleWithDraw records with a totalPage count; both default null.
 */
package com.elrevex.minemodule.entity

data class ResaleWithDrawEntity(
    var totalPage: Int? = null,
    var data: ArrayList<ItemResaleWithDraw>? = null
)
