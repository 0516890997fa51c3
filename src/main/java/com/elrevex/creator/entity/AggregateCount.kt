/*
 * Wraps a single pv count as a Parcelable, written and read back as one Int through the nested
 * Creator exposed as CREATOR.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class AggregateCount(val pv: Int): Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pv)
    }

    class Creator : Parcelable.Creator<AggregateCount> {
        override fun createFromParcel(parcel: Parcel): AggregateCount {
            // Reads the Int back in the same order writeToParcel wrote it.
            return AggregateCount(parcel.readInt())
        }

        override fun newArray(size: Int): Array<AggregateCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AggregateCount> = Creator()
    }
}
