/*
 * Holds one sale record and lets Android pass it between components as a Parcelable. The fields
 * are written to a Parcel by writeToParcel and read back in the same order by the Parcel
 * constructor, which CREATOR calls. Each nullable scalar is preceded by an int flag: 0 means null
 * and nothing follows, any other value means the value follows. Both methods must change together,
 * because a field added, removed or moved in only one of them shifts every later read.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class SaleInfo(
        val amberCount: Int,
        val beginTime: String,
        val beginTimestamp: Long?,
        val copyrightUrl: String,
        val createTime: String,
        val createTimestamp: Long,
        val delay_time: Int,
        val endTime: String,
        val endTimestamp: Long?,
        val id: String,
        val markup_range: Int,
        val name: String,
        val profileImg: String,
        val salemartstatus: Int,
        val saleprocessstatus: Int,
        val salestagestatus: Int,
        val starting_price: Int?,
        val topPrice: Int?,
        val updateTime: String,
        val updateTimestamp: Long,
        val cards: List<String>?,
        val setTicket: Boolean?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The !! on each non-null string throws
     * NullPointerException if the Parcel holds a null there.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }?.let {
                // The flag was nonzero, so the long that follows is read; a flag of 0 yields null
                // without consuming another value.
                parcel.readLong()
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readLong()
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            parcel.readString()!!,
            parcel.readLong(),
            parcel.createStringArrayList(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // Rebuilds setTicket from a flag and then a stored int. For example, flag 1 then 0
                // gives false, and flag 0 alone gives null.
                parcel.readInt() != 0
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amberCount)
        parcel.writeString(beginTime)
        // Writes null as a single 0. A value such as 42 is written as 1 followed by 42, matching
        // the flag check in the constructor.
        with(beginTimestamp) {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        parcel.writeString(copyrightUrl)
        parcel.writeString(createTime)
        parcel.writeLong(createTimestamp)
        parcel.writeInt(delay_time)
        parcel.writeString(endTime)
        with(endTimestamp) {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        parcel.writeString(id)
        parcel.writeInt(markup_range)
        parcel.writeString(name)
        parcel.writeString(profileImg)
        parcel.writeInt(salemartstatus)
        parcel.writeInt(saleprocessstatus)
        parcel.writeInt(salestagestatus)
        with(starting_price) {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        with(topPrice) {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(updateTime)
        parcel.writeLong(updateTimestamp)
        // Uses the same layout that createStringArrayList reads back, so a null list comes back as
        // null.
        parcel.writeStringList(cards)
        with(setTicket) {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The Boolean is stored as the int 1 or 0 after the presence flag.
                parcel.writeInt(if (this) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<SaleInfo> {
        override fun createFromParcel(parcel: Parcel): SaleInfo {
            return SaleInfo(parcel)
        }

        /**
         * Gives Parcel an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<SaleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
