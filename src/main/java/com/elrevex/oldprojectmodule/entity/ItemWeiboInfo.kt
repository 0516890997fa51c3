/*
 * Holds three nullable strings and implements Parcelable by hand, so instances can be placed in
 * Android intents or bundles and rebuilt on the other side.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ItemWeiboInfo(var weiboId: String? = null,
                         var jumpLink: String? = null,
                         var textLink: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weiboId)
        parcel.writeString(jumpLink)
        parcel.writeString(textLink)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ItemWeiboInfo> {

            // Reads the three strings back into weiboId, jumpLink and textLink in that order; a
            // null field written earlier comes back as null.
            override fun createFromParcel(parcel: Parcel): ItemWeiboInfo {
                return ItemWeiboInfo(parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<ItemWeiboInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
