/*
 * Carries optional minimum, maximum and average prices and makes them Parcelable by hand.
 * writeToParcel and createFromParcel must keep the same field order and flag layout, or every
 * later read shifts out of step.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class PriceInfo(
        val specialAmberMinPrice: Int?,
        val specialAmberMaxPrice: Int?,
        val specialAmberAvgPrice: Double?) : Parcelable {

    /**
     * Each field is written as an int flag, 0 for null and 1 for present, then the value only when
     * present; a null max writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (specialAmberMinPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(specialAmberMinPrice)
        }
        if (specialAmberMaxPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(specialAmberMaxPrice)
        }
        if (specialAmberAvgPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(specialAmberAvgPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = object : Parcelable.Creator<PriceInfo> {
            // Reads in write order: a flag, then the value only when the flag is not 0.
            override fun createFromParcel(sourc: Parcel) = PriceInfo(
                    if (sourc.readInt() == 0) null else sourc.readInt(),
                    if (sourc.readInt() == 0) null else sourc.readInt(),
                    if (sourc.readInt() == 0) null else sourc.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<PriceInfo>(size)
        }
    }
}
