/*
 * Holds nullable card count, card price, sell limit and user limit values.
 */
package com.elrevex.creator.entity

data class AmberPriceEntity(
    val cardCount: Int?,
    val cardPrice: Int?,
    val sellLimit: Int?,
    val userHasLimit: Int?
)
