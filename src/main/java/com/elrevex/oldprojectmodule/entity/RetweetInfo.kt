/*
 * Carries three optional nested objects through an Android Parcel. Before each object it writes a
 * presence flag, and it reads the flags and objects back in that same order.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * <pre>
 *     desc   : 转发的动态
 * </pre>
 */
data class RetweetInfo(var activityInfo: RetweetActionInfo? = null,
                       var specialInfo: RetweetSpecialInfo? = null,
                       var userInfo: DynamicUserInfo? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is preceded by 1 when present or 0 when null, so the reader knows whether nested
     * data follows. For example, with only specialInfo set this writes 0, then 1 and its six
     * strings, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
        /**
         * Each flag must be read before its nested creator runs, in write order, or later fields
         * would be read from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel) = RetweetInfo(
            if (parcel.readInt() == 0) null else RetweetActionInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else RetweetSpecialInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<DynamicUserInfo>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<RetweetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
