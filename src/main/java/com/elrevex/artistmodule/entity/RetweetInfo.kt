/*
 * Moves a retweet's three optional nested entities (action, special and user) through an Android
 * Parcel. Each one is written in that fixed order as an int flag, 0 for absent and 1 for present,
 * followed by its own fields. The Parcel constructor reads the same sequence back.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class RetweetInfo(
    var activityInfo: RetweetActionInfo? = null,
    var specialInfo: RetweetSpecialInfo? = null,
    var userInfo: DynamicUserInfo? = null
) : Parcelable {
    /**
     * A 0 flag gives null and reads nothing more, so with only userInfo set the stream is 0, 0, 1
     * and then the user fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RetweetActionInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RetweetSpecialInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DynamicUserInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because a mutable property cannot be smart-cast after the
            // null check above.
            activityInfo?.writeToParcel(parcel, flags)
        }
        if (specialInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialInfo?.writeToParcel(parcel, flags)
        }
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RetweetInfo> {
        override fun createFromParcel(parcel: Parcel): RetweetInfo {
            return RetweetInfo(parcel)
        }

        override fun newArray(size: Int): Array<RetweetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
