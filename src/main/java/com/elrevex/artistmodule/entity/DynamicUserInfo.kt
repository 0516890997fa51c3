/*
 * Parcels three nullable strings the same way: writeToParcel writes idnumber, nickname and
 * avatarurl in that order, and CREATOR reads them back by position into the constructor.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class DynamicUserInfo(
        var idnumber: String? = null,
        var nickname: String? = null,
        var avatarurl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idnumber)
        dest.writeString(nickname)
        dest.writeString(avatarurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DynamicUserInfo> {
        override fun newArray(size: Int): Array<DynamicUserInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * No field tags are stored, so a new property must go in the same position here and in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): DynamicUserInfo {
            return DynamicUserInfo(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicUserInfo> = Creator()
    }
}
