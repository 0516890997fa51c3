/*
 * Carries one sale record between Android components as a Parcelable. writeToParcel writes every
 * field in declaration order, and Creator.createFromParcel reads them back in that same order, so
 * both sides must change together. Any reordering shifts every later read. Each nullable number or
 * Boolean is preceded by an int presence marker, where 0 means absent and 1 means a value follows.
 * The cards list relies on the Parcel list helpers for its own null handling.
 */
package com.elrevex.creator.entity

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
     * Returns 0 because no special object kinds, such as file descriptors, are written into the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * with(dest) sends each write to the parcel; this sequence is the wire format that
     * createFromParcel must mirror exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(amberCount)
        writeString(beginTime)
        // Presence marker: a null beginTimestamp writes only 0, while 42 writes 1 followed by the
        // long 42.
        if (beginTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(beginTimestamp)
        }
        writeString(copyrightUrl)
        writeString(createTime)
        writeLong(createTimestamp)
        writeInt(delay_time)
        writeString(endTime)
        if (endTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(endTimestamp)
        }
        writeString(id)
        writeInt(markup_range)
        writeString(name)
        writeString(profileImg)
        writeInt(salemartstatus)
        writeInt(saleprocessstatus)
        writeInt(salestagestatus)
        // starting_price and topPrice follow the same marker scheme, but the value is written as
        // an int rather than a long.
        if (starting_price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starting_price)
        }
        if (topPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(topPrice)
        }
        writeString(updateTime)
        writeLong(updateTimestamp)
        // A null list is written with length -1, which createStringArrayList reads back as null.
        writeStringList(cards)
        if (setTicket == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean takes two ints: null writes 0, false writes 1 and 0, true writes 1 and
            // 1.
            writeInt(if (setTicket) 1 else 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleInfo> = Creator()
    }

    class Creator : Parcelable.Creator<SaleInfo> {
        override fun createFromParcel(parcel: Parcel): SaleInfo {
            val amberCount = parcel.readInt()
            // The !! throws if the parcel holds a null string here, which this class's own writer
            // cannot produce.
            val beginTime = parcel.readString()!!
            // Reads the presence marker first; a long follows only when the marker is nonzero.
            val beginTimestamp = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val copyrightUrl = parcel.readString()!!
            val createTime = parcel.readString()!!
            val createTimestamp = parcel.readLong()
            val delay_time = parcel.readInt()
            val endTime = parcel.readString()!!
            val endTimestamp = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val id = parcel.readString()!!
            val markup_range = parcel.readInt()
            val name = parcel.readString()!!
            val profileImg = parcel.readString()!!
            val salemartstatus = parcel.readInt()
            val saleprocessstatus = parcel.readInt()
            val salestagestatus = parcel.readInt()
            val starting_price = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val topPrice = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val updateTime = parcel.readString()!!
            val updateTimestamp = parcel.readLong()
            val cards = parcel.createStringArrayList()

            // Any nonzero inner int reads as true, so 1 and 7 both give true.
            val setTicket = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            return SaleInfo(
                amberCount,
                beginTime,
                beginTimestamp,
                copyrightUrl,
                createTime,
                createTimestamp,
                delay_time,
                endTime,
                endTimestamp,
                id,
                markup_range,
                name,
                profileImg,
                salemartstatus,
                saleprocessstatus,
                salestagestatus,
                starting_price,
                topPrice,
                updateTime,
                updateTimestamp,
                cards,
                setTicket
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SaleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
