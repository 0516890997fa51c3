/*
 * A purchase result holding the order, a nullable flag and the total amount as a string.
 */
package com.elrevex.creator.entity

data class BuyViewingEntity(val buyOrder: String?, val flag: Boolean?, val totalAmount: String?)
