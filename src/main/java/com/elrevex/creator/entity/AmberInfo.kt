/*
 * Carries a summary of one amber item and makes it Parcelable, so it can travel inside an Intent
 * or Bundle. Writing and reading must keep the same field order, or the values shift into the
 * wrong fields.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class AmberInfo(
    val amberId: String?,
    val amberName: String?,
    val coverUrl: String?,
    val createTime: String?,
    val profileStr: String?,
    val videoDuration: Int?,//视频时长
    val videoDurationFormatStr: String?,
    val mediaType: Int?,
    val firstImg: FirstImg?,
    val contentStatus: String?,
): Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. A null string comes back as
     * "", and a null Int comes back as 0 because 0 was written in its place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readValue(FirstImg::class.java.classLoader) as FirstImg?,
        parcel.readString()?:""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amberId)
        dest.writeString(amberName)
        dest.writeString(coverUrl)
        dest.writeString(createTime)
        dest.writeString(profileStr)
        // Same order as the Parcel constructor reads; ints are always written
        dest.writeInt(videoDuration ?: 0)
        dest.writeString(videoDurationFormatStr)
        dest.writeInt(mediaType ?: 0)
        // writeValue tags the value with its type, including null, so readValue can rebuild it
        // with FirstImg's class loader.
        dest.writeValue(firstImg)
        dest.writeString(contentStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this creator up by the name CREATOR when it rebuilds objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AmberInfo> {
        override fun createFromParcel(parcel: Parcel): AmberInfo {
            return AmberInfo(parcel)
        }

        override fun newArray(size: Int): Array<AmberInfo?> {
            return arrayOfNulls(size)
        }
    }

}
