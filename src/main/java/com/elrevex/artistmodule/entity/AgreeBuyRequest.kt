/*
 * Carries buyer id, order number and amber id; all three are non-null strings.
 */
package com.elrevex.artistmodule.entity

import androidx.annotation.Keep

@Keep
data class AgreeBuyRequest(
    val buyerId: String,
    val orderNumber: String,
    val amberId: String,
)
