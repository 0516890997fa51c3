/*
 * Carries an artist preview (name, head image, description, tags and poster) through an Android
 * Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together.
 */
package com.valmelio.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class PreviewArtistInfo(
    var name: String = "",
    var headImg: String = "",
    var desc: String = "",
    var tagList: ArrayList<String> = arrayListOf(),
    var posterImg: String = ""
) : Parcelable {
    /**
     * A null string read back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readSerializable() as ArrayList<String>,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(headImg)
        parcel.writeString(desc)
        // The tag list travels as a Serializable, and the constructor casts it back to an
        // ArrayList.
        parcel.writeSerializable(tagList)
        parcel.writeString(posterImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PreviewArtistInfo> {
        override fun createFromParcel(parcel: Parcel): PreviewArtistInfo {
            return PreviewArtistInfo(parcel)
        }

        override fun newArray(size: Int): Array<PreviewArtistInfo?> {
            return arrayOfNulls(size)
        }
    }
}
