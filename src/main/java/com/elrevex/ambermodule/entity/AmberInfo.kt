/*
 * Carries one item's fields between Android components by writing them to a Parcel and rebuilding
 * them by reading in the same order. CREATOR passes each parcel to the secondary constructor.
 */
package com.elrevex.ambermodule.entity

import android.os.Parcel
import android.os.Parcelable

data class AmberInfo(
    val amberId: String?,
    val amberName: String?,
    val coverUrl: String?,
    val createTime: String?,
    val profileStr: String?,
    val videoDuration: Int?,
    val videoDurationFormatStr: String?,
    val mediaType: Int?,
    val firstImg: FirstImg?
): Parcelable {
    /**
     * Null strings are read back as empty strings, and null Int fields were written as 0. After a
     * round trip only firstImg can still be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readValue(FirstImg::class.java.classLoader) as FirstImg?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amberId)
        parcel.writeString(amberName)
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        parcel.writeString(profileStr)
        // The constructor calls readInt in this same position, so the order of these writes must
        // match its reads exactly.
        parcel.writeInt(videoDuration ?: 0)
        parcel.writeString(videoDurationFormatStr)
        parcel.writeInt(mediaType ?: 0)
        parcel.writeValue(firstImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmberInfo> {
        override fun createFromParcel(parcel: Parcel): AmberInfo {
            return AmberInfo(parcel)
        }

        override fun newArray(size: Int): Array<AmberInfo?> {
            return arrayOfNulls(size)
        }
    }
}
