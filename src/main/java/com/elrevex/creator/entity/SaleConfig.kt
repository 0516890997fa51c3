/*
 * Carries the sale settings across Android parcels: writeToParcel writes the values in order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so both
 * sides must change together.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class SaleConfig(val delay_time: Int, val markup_range: Int, val starting_price: Int, val topPrice: Int?) : Parcelable {

    // topPrice is preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delay_time)
        parcel.writeInt(markup_range)
        parcel.writeInt(starting_price)
        // The presence flag keeps null apart from a real topPrice: a topPrice of 0 writes 1 then 0
        // and reads back as 0, not null.
        if (topPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleConfig> {
        override fun createFromParcel(parcel: Parcel): SaleConfig {
            return SaleConfig(parcel)
        }

        override fun newArray(size: Int): Array<SaleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
