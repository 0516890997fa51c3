/*
 * Same three ids as AgreeBuyRequest, in another order, but mutable.
 */
package com.elrevex.artistmodule.entity

import androidx.annotation.Keep

@Keep
data class AgreePurchaseRequest(
    var amberId: String,
    var orderNumber: String,
    var buyerId: String,
)
