/*
 * Wraps a single integer pv count; @Parcelize generates the Parcelable implementation.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AggregateCount(val pv: Int) : Parcelable
