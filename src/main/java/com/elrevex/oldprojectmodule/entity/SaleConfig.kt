/*
 * Parcels three required integer settings, then an optional top price marked by a presence flag.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class SaleConfig(val delay_time: Int, val markup_range: Int, val starting_price: Int,
                      val topPrice: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, delay 5, range 10 and start 100 with no top price write 5, 10, 100, 0; a top
     * price of 500 writes 1, 500 in place of the 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delay_time)
        parcel.writeInt(markup_range)
        parcel.writeInt(starting_price)

        if (topPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<SaleConfig> {
        /**
         * Kotlin evaluates arguments left to right, so the flag is read before the optional value,
         * matching the writer.
         */
        override fun createFromParcel(parcel: Parcel) = SaleConfig(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<SaleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
