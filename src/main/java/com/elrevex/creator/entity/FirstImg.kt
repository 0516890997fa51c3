/*
 * Moves an image's id, URL and status through an Android Parcel: writeToParcel writes the three
 * fields in order, and CREATOR rebuilds a FirstImg through the Parcel constructor, which reads
 * them back in that same order.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

//修改图片ID和审核状态 用户判断
data class FirstImg(
    val id: String?,
    val url: String?,
    val contentStatus: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        // writeValue lets a null status come back as null when read.
        parcel.writeValue(contentStatus)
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
