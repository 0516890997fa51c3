/*
 * Carries a tag's name, type and optional highlight flag, and is Parcelable with a
 * nullable-Boolean encoding that writes a presence flag before the value.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ArtistTagListEntity(
    val name: String,
    val type: String,
    val highlight: Boolean?=false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {parcel.readInt() != 0;}
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        // For a non-null highlight, the inner writeInt(1) runs while the argument is evaluated, so
        // the flag lands before the 1 or 0 value. A null highlight writes just 0, which matches
        // the constructor's read order.
        parcel.writeInt(if (highlight == null) 0 else {parcel.writeInt(1); if(highlight == true) 1 else 0;})
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistTagListEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistTagListEntity {
            return ArtistTagListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArtistTagListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
