/*
 * Holds one delivery address and makes it Parcelable so it can be passed in Intents or Bundles.
 * writeToParcel writes all thirteen fields in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence, turning null strings into empty ones.
 */
package com.valmelio.businessmudule.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 收货地址
 */
@Keep
data class ItemAddressInfo(
    var address: String = "",
    var create_time: String = "",
    var create_timestamp: Long = 0L,
    var id: String = "",
    var name: String = "",//收货人
    var phone: String = "",
    var province: String = "",
    var sortindex: Long = 0L,
    var status: Int = 0,
    var update_time: String = "",
    var update_timestamp: Long = 0L,
    var userid: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    @Keep
    companion object CREATOR : Parcelable.Creator<ItemAddressInfo> {

        override fun createFromParcel(parcel: Parcel): ItemAddressInfo {
            return ItemAddressInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemAddressInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly; adding or moving a field in only one of
     * them shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(create_time)
        parcel.writeLong(create_timestamp)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(province)
        parcel.writeLong(sortindex)
        parcel.writeInt(status)
        parcel.writeString(update_time)
        parcel.writeLong(update_timestamp)
        parcel.writeString(userid)
        // The Boolean travels as a byte; 1 reads back as true, since any nonzero byte counts.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
