/*
 * Holds a postage order's total amount, flag and buy order, each as a nullable string.
 */
package com.syrovio.amber.art_amber_app.entity

data class PostageOrderInfoEntity(var totalAmount: String? = null, var flag: String? = null, var buyOrder: String? = null)
