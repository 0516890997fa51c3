/*
 * Describes one image by id, url and content_status, and is Parcelable so it can be passed between
 * Android components.
 */
package com.elrevex.ambermodule.entity

import android.os.Parcel
import android.os.Parcelable

data class FirstImg(
    val id: String?,
    val url: String?,
    val content_status: Int?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. readValue paired with writeValue keeps a null
     * content_status as null, and the safe cast also gives null if the value is not an Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeValue(content_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstImg> {
        override fun createFromParcel(parcel: Parcel): FirstImg {
            return FirstImg(parcel)
        }

        override fun newArray(size: Int): Array<FirstImg?> {
            return arrayOfNulls(size)
        }
    }

}
