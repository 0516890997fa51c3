/*
 * Holds amber, order and buyer identifiers as mutable, non-null strings.
 */
package com.elrevex.oldprojectmodule.entity

data class AgreePurchaseRequest(
    var amberId: String,
    var orderNumber: String,
    var buyerId: String
)
