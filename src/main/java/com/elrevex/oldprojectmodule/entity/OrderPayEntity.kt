/*
 * Immutable pair of required strings; data class equality and hashing use both fields.
 */
package com.elrevex.oldprojectmodule.entity

data class OrderPayEntity(
    val goods_id:String,
    val orderNumber:String
)
