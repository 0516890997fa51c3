/*
 * Holds optional minimum, maximum and average prices and implements Parcelable by hand so nulls
 * survive the round trip.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class PriceInfo(
    val specialAmberMinPrice: Int?,
    val specialAmberMaxPrice: Int?,
    val specialAmberAvgPrice: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a flag (0 for null, 1 otherwise) and then the value if present. For
     * example, min=5, max=null, avg=2.5 writes 1, 5, 0, 1, 2.5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (specialAmberMinPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(specialAmberMinPrice)
        }

        if (specialAmberMaxPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(specialAmberMaxPrice)
        }

        if (specialAmberAvgPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(specialAmberAvgPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<PriceInfo> {
        /**
         * Reads in the same order as writeToParcel, flag first and value only when the flag is
         * nonzero. Reordering either side would misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            return PriceInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
