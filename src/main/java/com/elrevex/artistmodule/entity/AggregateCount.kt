/*
 * Parcelable holder for a single pv count, kept from code shrinking.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AggregateCount(
    val pv: Int
) : Parcelable
