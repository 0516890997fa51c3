/*
 * Carries one deal record and makes it Parcelable: writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds an object through the private Parcel constructor, which must read
 * that same order.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class DealInfo(

    val dealPrice: Int?,
    val dealType: Int?,
    val dealUserid: String?,
    val dealUserNickname: String?,
    val dealUserAvatar: String?,
    val dealTime: String?

) : Parcelable {

    /**
     * Reads a presence flag before each nullable Int; a flag of 0 means null and no value follows,
     * which keeps the reads aligned with writeToParcel.
     */
    private constructor(`in`: Parcel) : this(
        dealPrice = if (`in`.readInt() == 0) null else `in`.readInt(),
        dealType = if (`in`.readInt() == 0) null else `in`.readInt(),
        dealUserid = `in`.readString(),
        dealUserNickname = `in`.readString(),
        dealUserAvatar = `in`.readString(),
        dealTime = `in`.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // A 0 flag alone marks null, while a 1 flag comes before the value; for example, a price
        // of 500 writes 1 then 500.
        if (dealPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dealPrice!!)
        }

        if (dealType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dealType!!)
        }

        out.writeString(dealUserid)
        out.writeString(dealUserNickname)
        out.writeString(dealUserAvatar)
        out.writeString(dealTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DealInfo> = object : Parcelable.Creator<DealInfo> {
            override fun createFromParcel(`in`: Parcel): DealInfo {
                return DealInfo(`in`)
            }

            override fun newArray(size: Int): Array<DealInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
