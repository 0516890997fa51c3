/*
 * Same identifiers as OrderData but non-null, so both values must exist to construct one.
 */
package com.elrevex.paymodule

data class OrderPayEntity(
    val goods_id: String,
    val orderNumber: String
)
