/*
 * Wraps a single InfoBean in the info property, kept from shrinking.
 */
package com.elrevex.artistmodule.entity

import androidx.annotation.Keep

@Keep
data class AgreeBuyEntity(
    val info: InfoBean
)
