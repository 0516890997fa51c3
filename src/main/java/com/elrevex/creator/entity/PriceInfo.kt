/*
 * Carries three optional price figures and makes them Parcelable. writeToParcel puts a 0/1
 * presence flag before each value, and createFromParcel reads them back in the same order to
 * restore nulls.
 */
package com.elrevex.creator.entity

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
     * The layout must match createFromParcel exactly. For example, min=5, max=null, avg=2.5 writes
     * 1, 5, 0, 1, 2.5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        specialAmberMinPrice?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        specialAmberMaxPrice?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        specialAmberAvgPrice?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<PriceInfo> {
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            val one =parcel.readInt()
            val specialAmberMinPrice:Int? = if (one == 0) null else parcel.readInt()
            val two = parcel.readInt()
            val specialAmberMaxPrice:Int? = if (two == 0) null else parcel.readInt()
            val three = parcel.readInt()
            val specialAmberAvgPrice:Double? = if (three == 0) null else parcel.readDouble()
            return PriceInfo(specialAmberMinPrice,specialAmberMaxPrice,specialAmberAvgPrice)
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = Creator()
    }
}
