/*
 * Holds an id, several group fields and an optional DynamicUserInfo, and is Parcelable. The five
 * nullable strings are written as they are. The nested user info is written after a presence flag
 * through its own writeToParcel, then read back through DynamicUserInfo.CREATOR in the same order.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class BBSInfo(
    var id: String? = "",
    var groupId: String? = "",
    var groupName: String? = "",
    var groupIconUrl: String? = "",
    var groupUserId: String? = "",
    var groupUserInfo: DynamicUserInfo? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            DynamicUserInfo.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(groupIconUrl)
        parcel.writeString(groupUserId)
        // The let block returns a non-null Unit after writing flag 1 and the nested object, so the
        // elvis branch writes flag 0 only when groupUserInfo is null.
        groupUserInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BBSInfo> {
        override fun createFromParcel(parcel: Parcel): BBSInfo {
            return BBSInfo(parcel)
        }

        override fun newArray(size: Int): Array<BBSInfo?> {
            return arrayOfNulls(size)
        }
    }
}
