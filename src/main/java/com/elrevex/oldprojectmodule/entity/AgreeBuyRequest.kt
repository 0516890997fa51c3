/*
 * Groups buyer, order and amber identifiers as immutable, non-null strings.
 */
package com.elrevex.oldprojectmodule.entity

data class AgreeBuyRequest(
    val buyerId: String,
    val orderNumber: String,
    val amberId: String

)
