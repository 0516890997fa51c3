/*
 * Holds one channel list item with artist, special, price and tag data plus a list of AmberInfo,
 * and is Parcelable so it can travel in Android Bundles and Intents. The Parcel constructor
 * rebuilds the object by reading fields in exactly the order writeToParcel writes them.
 */
package com.elrevex.ambermodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ChannelListEntity(
    val amberInfo: List<AmberInfo>?,
    val artistId: String?,
    val artistProfileImg: String?,
    val artistName: String?,
    val artistProfileStr: String?,
    var currentPrice: String?,
    val specialId: String?,
    val specialImg: String?,
    val specialName: String?,
    var subNumber: String?,
    val tagList: List<String>?
) : Parcelable {
    /**
     * Reads must follow the order in writeToParcel. A null string comes back as an empty string,
     * so null text fields become "" after a round trip, while the two lists can still come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(AmberInfo::class.java.classLoader) as List<AmberInfo>?,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readArrayList(String::class.java.classLoader) as MutableList<String>?) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList writes each element with writeValue, so every AmberInfo must be a type that
        // Parcel can write.
        dest.writeList(amberInfo)
        dest.writeString(artistId)
        dest.writeString(artistProfileImg)
        dest.writeString(artistName)
        dest.writeString(artistProfileStr)
        dest.writeString(currentPrice)
        dest.writeString(specialId)
        dest.writeString(specialImg)
        dest.writeString(specialName)
        dest.writeString(subNumber)
        dest.writeList(tagList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcel looks for a static field of that name when it
     * rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<ChannelListEntity> {
        override fun createFromParcel(parcel: Parcel): ChannelListEntity {
            return ChannelListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChannelListEntity?> {
            return arrayOfNulls(size)
        }
    }

}
