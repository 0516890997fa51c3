/*
 * Holds three nullable strings and makes them Parcelable by writing and reading them in one fixed
 * order.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ItemWeiboInfo(
    var weiboId: String? = null,
    var jumpLink: String? = null,
    var textLink: String? = null

) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(weiboId)
        out.writeString(jumpLink)
        out.writeString(textLink)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemWeiboInfo> = object : Parcelable.Creator<ItemWeiboInfo> {
            override fun createFromParcel(parcel: Parcel): ItemWeiboInfo {
                // Reads in the same order writeToParcel wrote, so changing only one order silently
                // swaps fields.
                return ItemWeiboInfo(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ItemWeiboInfo?>? {
                return arrayOfNulls(size)
            }
        }

    }
}
