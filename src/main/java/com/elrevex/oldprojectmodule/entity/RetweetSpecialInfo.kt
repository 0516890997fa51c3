/*
 * Flattens six nullable text fields into a parcel and rebuilds them by position. The write order
 * and the read order together define the format.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 *     desc   : 转发的专区信息
 * </pre>
 */
data class RetweetSpecialInfo(var specialId: String? = null,
                              var specialName: String? = null,
                              var cover: String? = null,
                              var nickname: String? = null,
                              var profileStr: String? = null,//个性签名
                              var profileImg: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order with no presence flags; writeString accepts null, so
     * a null field still takes its slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(specialId)
        parcel.writeString(specialName)
        parcel.writeString(cover)
        parcel.writeString(nickname)
        parcel.writeString(profileStr)
        parcel.writeString(profileImg)
    }

    companion object CREATOR : Parcelable.Creator<RetweetSpecialInfo> {
        /**
         * Arguments map to the constructor by position, so this order must match writeToParcel
         * exactly or values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = RetweetSpecialInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<RetweetSpecialInfo?> {
            return arrayOfNulls(size)
        }
    }
}
