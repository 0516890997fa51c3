/*
 * Parcels six nullable strings about a retweeted special entry. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because the stream carries no field names.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class RetweetSpecialInfo(
    var specialId: String? = null,
    var specialName: String? = null,
    var cover: String? = null,
    var nickname: String? = null,
    var profileStr: String? = null,
    var profileImg: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString gives null back, so absent strings need
        // no separate flag, unlike the nested objects in RetweetInfo.
        parcel.writeString(specialId)
        parcel.writeString(specialName)
        parcel.writeString(cover)
        parcel.writeString(nickname)
        parcel.writeString(profileStr)
        parcel.writeString(profileImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetweetSpecialInfo> {
        override fun createFromParcel(parcel: Parcel): RetweetSpecialInfo {
            return RetweetSpecialInfo(parcel)
        }

        override fun newArray(size: Int): Array<RetweetSpecialInfo?> {
            return arrayOfNulls(size)
        }
    }
}
